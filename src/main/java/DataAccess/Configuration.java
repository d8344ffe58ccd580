package DataAccess;

import java.util.List;

/**
 * Application settings, such as the date formats of the report and the folders the application
 * reads from.
 */
public interface Configuration {

    /**
     * Gets the employee numbers of the half day workers.
     *
     * @return List with elements of half day workers
     */
    public List<String> getHalfDayWorkers() throws ConfigurationFileNotFoundException, DataAccessIOException;

    /**
     * Gets Lunch Break Start time.
     *
     * @return value of Lunch Break Start time
     */
    public String getLunchStart() throws ConfigurationFileNotFoundException, DataAccessIOException;

    /**
     * Gets Lunch Break End time.
     *
     * @return value of Lunch Break End time
     */
    public String getLunchEnd() throws ConfigurationFileNotFoundException, DataAccessIOException;

    /**
     * Gets Maximum shift Duration in hours.
     *
     * @return value of Maximum shift Duration
     */
    public int getMaxShiftHours() throws ConfigurationFileNotFoundException, DataAccessIOException;

    /**
     * Gets the date format used in the report.
     *
     * @return Date input format
     */
    public String getDateInputFormat() throws ConfigurationFileNotFoundException, DataAccessIOException;

    /**
     * Gets the locale of the dates in the report.
     *
     * @return Date Locale
     */
    public String getDateInputLocale() throws ConfigurationFileNotFoundException, DataAccessIOException;

    /**
     * Gets the date format used to display dates.
     *
     * @return Date output format
     */
    public String getDateOutputFormat() throws ConfigurationFileNotFoundException, DataAccessIOException;

    /**
     * Gets PHP command line
     *
     * @return PHP command line
     */
    public String getPhpCommandLine() throws ConfigurationFileNotFoundException, DataAccessIOException;

    /**
     * Gets the absolute location of the php folder
     *
     * @return location of the php folder
     */
    public String getRunFromLocation() throws ConfigurationFileNotFoundException, DataAccessIOException;

    /**
     * Gets the absolute location of the media folder
     *
     * @return location of the media folder
     */
    public String getMediaFilesLocation() throws ConfigurationFileNotFoundException, DataAccessIOException;
}
