package Presentation;

import BusinessLogic.DateRenderer;
import BusinessLogic.ReportParser;

import java.awt.Frame;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * Dialog that shows a report of last entries.
 */
public class ReportDialog extends JDialog {

    /**
     * Creates a modal dialog with the report's header as title and its rows in a table.
     *
     * @param owner frame that owns the dialog, may be null
     * @param report parsed report to show
     */
    public ReportDialog(Frame owner, ReportParser report) {
        super(owner, report.getHeader(), true);
        final JTable table = new JTable(report.getData().toArray(new Object[0][]), report.getColumnNames());
        //IN date and OUT date columns
        table.getColumnModel().getColumn(1).setCellRenderer(new DateRenderer());
        table.getColumnModel().getColumn(3).setCellRenderer(new DateRenderer());
        add(new JScrollPane(table));
        pack();
    }
}
