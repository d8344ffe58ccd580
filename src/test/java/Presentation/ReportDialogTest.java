/*
 * Builds a dialog from a one-row report, reaches its JTable through the scroll pane, and checks
 * the title, a column name, the row count (the data row plus the total) and how DateRenderer shows
 * the date cells.
 */
package Presentation;

import static org.junit.Assert.assertEquals;

import BusinessLogic.DateRenderer;
import BusinessLogic.PhpReportParser;

import java.awt.Component;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import org.junit.Test;

public class ReportDialogTest {

    /**
     * Asks the column's renderer for a row 0 cell with any value, which lets values from other
     * rows be rendered too; the cast assumes that renderer returns a JLabel.
     */
    private static String render(JTable table, Object value, int column) {
        final Component cell = table.getCellRenderer(0, column).getTableCellRendererComponent(table, value, false, false, 0, column);
        return ((JLabel) cell).getText();
    }

    @Test
    public void showsTheReportWithFormattedDates() {
        final ReportDialog dialog = new ReportDialog(null, new PhpReportParser(
                "Last entries of 101\nNr,Name,In Type,In Date,Out Type,Out Date,Hours\n"
                + "101,Ann,Normal,01/12/2026 08:00 AM,Normal,01/12/2026 04:00 PM,8"));
        // The scroll pane added by ReportDialog is the first component of the content pane.
        final JTable table = (JTable) ((JScrollPane) dialog.getContentPane().getComponent(0)).getViewport().getView();
        assertEquals("Last entries of 101", dialog.getTitle());
        assertEquals("Out Date", table.getColumnName(3));
        assertEquals(2, table.getRowCount());
        //DateOutputFormat is dd-MMM-yy HH:mm in config.properties
        assertEquals("01-Dec-26 16:00", render(table, table.getValueAt(0, 3), 3));
        // The total row has a null In Date, which must render as empty text.
        assertEquals("", render(table, table.getValueAt(1, 1), 1));
        dialog.dispose();
    }
}
