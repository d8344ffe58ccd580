/*
 * Tests build small comma-separated reports (a header line, a column line, then data rows) and
 * check what PhpReportParser makes of them: the header, the column names from the third column on,
 * rows with parsed dates and hours followed by a total row, and the status, type and time of the
 * last punch. They also check how PunchStatus chooses the next status and converts texts, and the
 * half-day worker lookup, all against the settings of the test configuration.
 */
package BusinessLogic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;

public class PhpReportParserTest {

    /**
     * MINUTE and HOUR place punch times relative to the current time, because recency and shift
     * length are measured from the clock.
     */
    private static final long MINUTE = 60 * 1000;
    private static final long HOUR = 60 * MINUTE;
    /**
     * Seven columns are given, but the parser is expected to drop the first two (Nr and Name), so
     * a row index 1 below means In Date and 3 means Out Date.
     */
    private static final String COLUMNS = "Nr,Name,In Type,In Date,Out Type,Out Date,Hours";

    /** A date as the report writes it (DateInputFormat of config.properties). */
    private static String date(long milliseconds) {
        // Writes times on a 12-hour clock with an English AM/PM marker so the parser can read them
        // back, for example 4:30 in the afternoon becomes "... 04:30 PM".
        return new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.ENGLISH).format(milliseconds);
    }

    /**
     * With no rows this gives a report that has only its header and column lines.
     */
    private static PhpReportParser parse(String... dataRows) {
        return new PhpReportParser("Last entries of 101\n" + COLUMNS + "\n" + String.join("\n", dataRows));
    }

    @Test
    public void parsesHeaderColumnsRowsAndTotal() throws Exception {
        final PhpReportParser report = parse(
                "101,Ann,Normal,01/12/2026 08:00 AM,Lunch,01/12/2026 12:00 PM,4",
                "101,Ann,Lunch,01/12/2026 12:30 PM,Normal,01/12/2026 04:30 PM,4.5");
        assertEquals("Last entries of 101", report.getHeader());
        assertArrayEquals(new String[]{"In Type", "In Date", "Out Type", "Out Date", "Hours"}, report.getColumnNames());
        final List<Object[]> rows = report.getData();
        assertEquals(3, rows.size());
        assertEquals("Normal", rows.get(0)[0]);
        // "04:30 PM" must come back as a Date for 16:30 in the Out Date cell.
        assertEquals(new SimpleDateFormat("dd/MM/yyyy HH:mm").parse("01/12/2026 16:30"), rows.get(1)[3]);
        assertEquals(4.5f, rows.get(1)[4]);
        // The total row has no types or dates and sums the hours, 4 + 4.5 = 8.5.
        assertArrayEquals(new Object[]{"Total", null, null, null, 8.5f}, rows.get(2));
    }

    @Test
    public void skipsShortRowsAndCountsBadHoursAsZero() {
        // The four-field row is dropped, the row with a bad date and "eight" hours is kept, so two
        // rows remain plus the total.
        final List<Object[]> rows = parse(
                "101,Ann,Normal,01/12/2026 08:00 AM",
                "101,Ann,Normal,not a date,Normal,01/12/2026 04:00 PM,eight",
                "101,Ann,Normal,02/12/2026 08:00 AM,Normal,02/12/2026 04:00 PM,8").getData();
        assertEquals(3, rows.size());
        // The unreadable In Date becomes null and "eight" counts as 0, so the total is 0 + 8 = 8.
        assertNull(rows.get(0)[1]);
        assertEquals(0f, rows.get(0)[4]);
        assertEquals(8f, rows.get(2)[4]);
    }

    @Test
    public void findsTheLastPunch() {
        final PhpReportParser none = parse();
        assertEquals(PunchStatus.NO_PUNCH, none.getLastPunchStatus());

        // An OUT one minute after the IN is expected to leave the last punch AMBIGUOUS, with no
        // type.
        final PhpReportParser ambiguous = parse("101,Ann,Normal,01/12/2026 08:00 AM,Normal,01/12/2026 08:01 AM,0");
        assertEquals(PunchStatus.AMBIGUOUS, ambiguous.getLastPunchStatus());
        assertNull(ambiguous.getLastPunchType());

        final PhpReportParser out = parse("101,Ann,Normal,01/12/2026 08:00 AM,Lunch,01/12/2026 12:00 PM,4");
        assertEquals(PunchStatus.OUT, out.getLastPunchStatus());
        assertEquals(PunchType.LUNCH, out.getLastPunchType());

        // The second row's Out Date cannot be read, so its IN (Break, 12:30 PM) is expected to be
        // the last punch.
        final PhpReportParser in = parse(
                "101,Ann,Normal,01/12/2026 08:00 AM,Lunch,01/12/2026 12:00 PM,4",
                "101,Ann,Break,01/12/2026 12:30 PM,Normal,not a date,0");
        assertEquals(PunchStatus.IN, in.getLastPunchStatus());
        assertEquals(PunchType.BREAK, in.getLastPunchType());
        assertEquals(in.getData().get(1)[1], new Date(in.getLastPunchTimeMilliseconds()));
    }

    @Test
    public void verifiesARecentPunchOfTheSameTypeOrStatus() {
        final long now = System.currentTimeMillis();
        // The last punch is a Normal OUT at the current time: a match on type alone or on status
        // alone is true, and a match on neither is false.
        final PhpReportParser recent = parse("101,Ann,Lunch," + date(now - 8 * HOUR) + ",Normal," + date(now) + ",8");
        assertTrue(recent.verifyLastPunch(PunchType.NORMAL, PunchStatus.IN));
        assertTrue(recent.verifyLastPunch(PunchType.LUNCH, PunchStatus.OUT));
        assertFalse(recent.verifyLastPunch(PunchType.LUNCH, PunchStatus.IN));

        // Ten minutes is past the two minutes of TimePeriod.isRecent, so even the same type and
        // status give false.
        final PhpReportParser old = parse("101,Ann,Lunch," + date(now - 8 * HOUR) + ",Normal," + date(now - 10 * MINUTE) + ",8");
        assertFalse(old.verifyLastPunch(PunchType.NORMAL, PunchStatus.OUT));
    }

    @Test
    public void nextStatusFollowsTheLastOne() {
        final long now = System.currentTimeMillis();
        // NO_PUNCH and OUT are both followed by IN, while AMBIGUOUS stays AMBIGUOUS.
        assertEquals(PunchStatus.IN, PunchStatus.getNextStatus(PunchStatus.NO_PUNCH, 0));
        assertEquals(PunchStatus.IN, PunchStatus.getNextStatus(PunchStatus.OUT, now));
        assertEquals(PunchStatus.AMBIGUOUS, PunchStatus.getNextStatus(PunchStatus.AMBIGUOUS, 0));
        //MaxShiftHours is 12 in config.properties
        final PhpReportParser in = parse("101,Ann,Normal," + date(now - 11 * HOUR) + ",Normal,01/12/2026 04:00 PM,8");
        // An IN eleven hours ago is within the 12-hour maximum shift, so OUT comes next; thirteen
        // hours exceeds it, which gives IN_OMITTED_OUT.
        assertEquals(PunchStatus.OUT, PunchStatus.getNextStatus(in.getLastPunchStatus(), in.getLastPunchTimeMilliseconds()));
        assertEquals(PunchStatus.IN_OMITTED_OUT, PunchStatus.getNextStatus(PunchStatus.IN, now - 13 * HOUR));
    }

    @Test
    public void punchStatusTexts() {
        // fromString ignores case, and "Lunch" is a punch type, not a status, so it throws with
        // the text in its message.
        assertEquals(PunchStatus.OUT, PunchStatus.fromString("out"));
        assertEquals("In", PunchStatus.IN.getEnglishDescription());
        assertEquals("Out", PunchStatus.OUT.getTranslatedText());
        assertEquals("", PunchStatus.AMBIGUOUS.getTranslatedText());
        assertEquals(20, PunchStatus.OUT.getTimeTrexCode());
        final IllegalArgumentException unknown = assertThrows(IllegalArgumentException.class,
                () -> PunchStatus.fromString("Lunch"));
        assertTrue(unknown.getMessage().contains("Lunch"));
    }

    @Test
    public void findsHalfDayWorkers() throws Exception {
        //HalfDayWorkersList is 101,102 in config.properties
        assertTrue(new Employee(102).isHalfDayWorker());
        // Employee 103 is not in the configured list of 101 and 102.
        assertFalse(new Employee(103).isHalfDayWorker());
    }
}
