package BusinessLogic;

/**
 * Information about the last punch of an employee.
 */
public interface LastPunch {

    /**
     * Gets the status of the last punch.
     *
     * @return status of the last punch
     */
    public PunchStatus getLastPunchStatus();

    /**
     * Gets the type of the last punch.
     *
     * @return type of the last punch, null when there is no clear last punch
     */
    public PunchType getLastPunchType();

    /**
     * Gets the time of the last punch.
     *
     * @return time of the last punch in milliseconds, 0 when there is no clear last punch
     */
    public long getLastPunchTimeMilliseconds();

    /**
     * Checks if a new punch would repeat the last one.
     *
     * @param newType type of the new punch
     * @param newStatus status of the new punch
     * @return true when the last punch is recent and has the same type or status
     */
    public Boolean verifyLastPunch(PunchType newType, PunchStatus newStatus);
}
