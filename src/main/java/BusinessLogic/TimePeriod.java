package BusinessLogic;

import DataAccess.ConfigurationFileNotFoundException;
import DataAccess.ConfigurationFromFile;
import DataAccess.DataAccessIOException;

/**
 * Compares a punch time with the current time.
 */
public class TimePeriod {

    private static final long MILLISECONDS_IN_TWO_MINUTES = 2 * 60 * 1000;
    private static final long MILLISECONDS_IN_HOUR = 60 * 60 * 1000;

    /**
     * Checks if a time lies within the last two minutes.
     *
     * @param timeMilliseconds time to check
     * @return true when no more than two minutes have passed since that time
     */
    public boolean isRecent(long timeMilliseconds) {
        return System.currentTimeMillis() - timeMilliseconds <= MILLISECONDS_IN_TWO_MINUTES;
    }

    /**
     * Checks if more than the maximum shift hours have passed since a punch.
     *
     * @param punchTimeMilliseconds time of the punch
     * @return true when the shift exceeded maximum shift hours
     */
    public boolean isShiftExpired(long punchTimeMilliseconds) throws ConfigurationFileNotFoundException, DataAccessIOException {
        final long maxShiftMilliseconds = new ConfigurationFromFile().getMaxShiftHours() * MILLISECONDS_IN_HOUR;
        return System.currentTimeMillis() - punchTimeMilliseconds > maxShiftMilliseconds;
    }
}
