package BusinessLogic;

import DataAccess.Configuration;
import DataAccess.ConfigurationFileNotFoundException;
import DataAccess.ConfigurationFromFile;
import DataAccess.DataAccessIOException;

import Presentation.ReportDialog;

import Translation.Translate;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Parser to process the report of last entries received from server.
 */
public class PhpReportParser implements ReportParser, LastPunch {

    private static final Logger LOG = Logger.getLogger(PhpReportParser.class.getName());

    private final String header;
    private final String[] columnNames;
    private final List<Object[]> data;
    private PunchStatus lastPunchStatus;
    private PunchType lastPunchType;
    private long lastPunchTimeMilliseconds;

    /**
     * Processes the report as a single String pushed through constructor.
     *
     * @param report multiline String whose first row is a header and whose
     * second row holds the column names; the remaining rows hold the data
     */
    public PhpReportParser(String report) {
        //split to rows
        final String[] rows = report.split("\n");

        //Get header
        header = rows[0];

        // The five columns are cells 2 to 6 of each report row: IN type, IN date, OUT type, OUT
        // date and hours.
        int columnCount = 5;//count of columns we are interested in!!!
        columnNames = new String[columnCount];
        data = new ArrayList<>();
        // One parser is built per report and reused for every date cell.
        DateFormat dateFormat = getInputDateFormat();
        // The float running sum can gather rounding error across many rows.
        float total = 0;
        // A value of 0 means no parsable date has been seen yet. processLastPunch relies on this.
        long lastPunchInTimeMilliseconds = 0, lastPunchOutTimeMilliseconds = 0;
        String lastPunchInType = "", lastPunchOutType = "";

        //process the rows
        //note that header row is omitted by starting from 1
        for (int i = 1; i < rows.length; i++) {
            //split row to cells
            final String[] cells = rows[i].split(",");

            //Make sure we have enough cells in the row
            if (cells.length >= 7) {
                //process the column names row
                if (i == 1) {
                    //Get column names and translate to selected language
                    for (int j = 0; j < columnCount; j++) {
                        // This reads only when row 1 has at least 7 cells. Otherwise every column
                        // name stays null.
                        columnNames[j] = Translate.report(cells[j + 2]);
                    }
                } //process the data rows
                else {
                    Object[] dataRow = new Object[columnCount];
                    //get punch IN type from cell 2 of the report to field (dataRow) 0
                    dataRow[0] = Translate.report(cells[2]);

                    //get punch IN date from cell 3 of the report to Date field (dataRow) 1
                    Date dateValue;
                    try {
                        //parse date from report
                        dateValue = dateFormat.parse(cells[3]);
                    } catch (ParseException ex) {
                        // An unparsable date stays as null in the row and is ignored when finding
                        // the last punch.
                        dateValue = null;
                    }
                    dataRow[1] = dateValue;
                    // The comparison is strictly greater, so when two rows have the same time the
                    // type from the earlier row is kept.
                    if ((dateValue != null) && (dateValue.getTime() > lastPunchInTimeMilliseconds)) {
                        lastPunchInTimeMilliseconds = dateValue.getTime();
                        //we need type of punch
                        lastPunchInType = cells[2];
                    }

                    //get punch OUT type from cell 4 of the report to field (dataRow) 2
                    dataRow[2] = Translate.report(cells[4]);

                    //get punch OUT date from cell 5 of the report to Date field (dataRow) 3
                    try {
                        //parse date from report
                        dateValue = dateFormat.parse(cells[5]);
                    } catch (ParseException ex) {
                        dateValue = null;
                    }
                    dataRow[3] = dateValue;
                    if ((dateValue != null) && (dateValue.getTime() > lastPunchOutTimeMilliseconds)) {
                        lastPunchOutTimeMilliseconds = dateValue.getTime();
                        //we need type of punch
                        lastPunchOutType = cells[4];
                    }

                    //getting number of hours from report
                    float hoursValue;
                    try {
                        hoursValue = Float.parseFloat(cells[6]);
                    } catch (NumberFormatException ex) {
                        Logger.getLogger(ReportDialog.class.getName()).log(Level.WARNING, null, ex);
                        // Unparsable hours add nothing to the total but still appear as 0 in the
                        // row.
                        hoursValue = 0;
                    }
                    //hours worked go to field (dataRow) 4
                    dataRow[4] = hoursValue;

                    //Set TOTAL sum equal to sum of hours per each row
                    total += hoursValue;

                    //add line in report list
                    data.add(dataRow);
                }
            }
        }
        //after reading all rows we add total in last row
        Object[] lastRow = new Object[columnCount];
        // The total row fills only columns 0 and 4. Columns 1 to 3 stay null.
        lastRow[0] = Translate.t("TOTAL");
        lastRow[4] = total;
        data.add(lastRow);

        //Process data about last punch
        processLastPunch(lastPunchInTimeMilliseconds, lastPunchInType, lastPunchOutTimeMilliseconds, lastPunchOutType);

    }

    @Override
    public String getHeader() {
        return header;
    }

    @Override
    public String[] getColumnNames() {
        // This returns the internal array itself, so changes made by callers are visible here.
        return columnNames;
    }

    @Override
    public List<Object[]> getData() {
        // The list cannot be changed, but the row arrays inside it can still be modified.
        return Collections.unmodifiableList(data);
    }

    @Override
    public PunchStatus getLastPunchStatus() {
        return lastPunchStatus;
    }

    @Override
    public PunchType getLastPunchType() {
        return lastPunchType;
    }

    @Override
    public long getLastPunchTimeMilliseconds() {
        return lastPunchTimeMilliseconds;
    }

    /**
     * Should return the date format used in report
     *
     * @return The date format used in report
     */
    private DateFormat getInputDateFormat() {
        final Configuration config = new ConfigurationFromFile();
        // These fallbacks survive only when reading the configuration throws. Missing keys return
        // empty strings that replace them.
        String dateInputFormat = "dd/MM/yyyy hh:mm a";
        String dateInputLocale = "en";

        try {
            //getting format from config
            dateInputFormat = config.getDateInputFormat();
        } catch (ConfigurationFileNotFoundException | DataAccessIOException ex) {
            Logger.getLogger(PhpReportParser.class.getName()).log(Level.SEVERE, null, ex);
        }

        //getting locale info from config
        try {
            dateInputLocale = config.getDateInputLocale();
        } catch (ConfigurationFileNotFoundException | DataAccessIOException ex) {
            Logger.getLogger(PhpReportParser.class.getName()).log(Level.SEVERE, null, ex);
        }
        // The locale decides how month names and AM/PM markers are parsed. For example, "en"
        // expects "Jan" and "PM".
        return new SimpleDateFormat(dateInputFormat, new Locale(dateInputLocale));
    }

    /**
     * Process information about last report entry to recognize if it was "IN"
     * or "OUT" (status is AMBIGUOUS if data is not clear!)
     *
     */
    private void processLastPunch(long punchInTime, String punchInType, long punchOutTime, String punchOutType) {

        // 2 × 60 × 1000 = 120000 ms.
        final long millisecondsInTwoMinutes = 2 * 60 * 1000;

        // Both values are still 0 only when no IN or OUT date parsed.
        if (punchInTime == 0 && punchOutTime == 0) {//records does not exist!
            lastPunchStatus = PunchStatus.NO_PUNCH;
        } else {
            //if we have closer time of punch IN than (2 minutes) DIFFERENCE between IN and OUT
            if (punchInTime - punchOutTime <= millisecondsInTwoMinutes
                    && punchOutTime - punchInTime <= millisecondsInTwoMinutes) {
                //we are in trouble - database is ambiguous!
                lastPunchStatus = PunchStatus.AMBIGUOUS;
            } else {
                // For NO_PUNCH and AMBIGUOUS, lastPunchType stays null and
                // lastPunchTimeMilliseconds stays 0.
                if (punchInTime < punchOutTime) {
                    lastPunchStatus = PunchStatus.OUT;
                    lastPunchType = PunchType.fromString(punchOutType);
                    lastPunchTimeMilliseconds = punchOutTime;
                } else {
                    lastPunchStatus = PunchStatus.IN;
                    lastPunchType = PunchType.fromString(punchInType);
                    lastPunchTimeMilliseconds = punchInTime;
                }
            }
        }
    }

    
    @Override
    public Boolean verifyLastPunch(PunchType newType, PunchStatus newStatus) {
        
        // After NO_PUNCH or AMBIGUOUS the last type is null, so the type test matches only a null
        // newType. The time checked is 0.
        Boolean result = false;
        final TimePeriod timePeriod = new TimePeriod();

        //true when the last punch is recent and has the same type or status as the new one
        if (
                timePeriod.isRecent(getLastPunchTimeMilliseconds())
                &&
                (
                getLastPunchType() == newType
                ||
                getLastPunchStatus() == newStatus
                )
            )
        {
            result = true;
        }

        return result;
    }

}
