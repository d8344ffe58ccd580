package BusinessLogic;

import java.util.List;

/**
 * Parser of a report of last entries, giving its header, column names and rows.
 */
public interface ReportParser {

    /**
     * Gets the header of the report.
     *
     * @return the first row of the report
     */
    public String getHeader();

    /**
     * Gets the column names of the report, translated to selected language.
     *
     * @return column names
     */
    public String[] getColumnNames();

    /**
     * Gets the rows of the report; the last row holds the TOTAL.
     *
     * @return rows of the report
     */
    public List<Object[]> getData();
}
