/*
 * Shows date cells in a Swing table as text, using a display pattern read from the configuration
 * file. If the file can't be read, it uses a built-in pattern instead. The formatter is built once
 * per renderer and reused for every cell.
 */
package BusinessLogic;

import DataAccess.Configuration;
import DataAccess.ConfigurationFileNotFoundException;
import DataAccess.ConfigurationFromFile;
import DataAccess.DataAccessIOException;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * Custom renderer to format date values in GUI
 */
public class DateRenderer extends DefaultTableCellRenderer {

    private static final Logger LOG = Logger.getLogger(DateRenderer.class.getName());
    private final DateFormat formatter;

    public DateRenderer() {
        final Configuration config = new ConfigurationFromFile();
        // This pattern is kept only when reading the configuration throws.
        String outputFormat = "dd-MMM-yy HH:mm"; //fallback format to display the date
        try {
            //getting format from config
            outputFormat = config.getDateOutputFormat();
        } catch (ConfigurationFileNotFoundException | DataAccessIOException ex) {
            Logger.getLogger(DateRenderer.class.getName()).log(Level.WARNING, null, ex);
        }
        formatter = new SimpleDateFormat(outputFormat, Locale.getDefault());
    }

    @Override
    public void setValue(Object value) {
        // A null value leaves the cell empty. DateFormat.format accepts a Date or a Number and
        // throws IllegalArgumentException for any other type.
        setText((value == null) ? "" : formatter.format(value));
    }
}
