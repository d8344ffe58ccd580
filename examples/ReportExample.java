import BusinessLogic.Employee;
import BusinessLogic.PhpReportParser;
import BusinessLogic.PunchStatus;
import BusinessLogic.PunchType;
import Media.Notification;
import Presentation.ReportDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Date;

/**
 * Example caller of the library: reads a report of last entries, prints what the library makes
 * of it, optionally plays a sound, and shows the report until its dialog is closed.
 * Usage: java -cp target/classes examples/ReportExample.java REPORT-FILE EMPLOYEE-NUMBER [SOUND]
 */
public class ReportExample {

    public static void main(String[] args) throws Exception {
        final PhpReportParser report = new PhpReportParser(Files.readString(Path.of(args[0])));
        final int employeeNumber = Integer.parseInt(args[1]);

        final PunchStatus last = report.getLastPunchStatus();
        System.out.println("Last punch: " + last + ", type " + report.getLastPunchType()
                + ", at " + new Date(report.getLastPunchTimeMilliseconds()));
        final PunchStatus next = PunchStatus.getNextStatus(last, report.getLastPunchTimeMilliseconds());
        System.out.println("Next status: " + next + " (" + next.getTranslatedText()
                + "), code " + next.getTimeTrexCode());
        System.out.println("A NORMAL punch " + next + " repeats the last one: "
                + report.verifyLastPunch(PunchType.NORMAL, next));
        System.out.println("Half-day worker: " + new Employee(employeeNumber).isHalfDayWorker());

        if (args.length > 2) {
            Notification.Play(args[2]);
        }
        final ReportDialog dialog = new ReportDialog(null, report);
        dialog.setVisible(true);
        dialog.dispose();
    }
}
