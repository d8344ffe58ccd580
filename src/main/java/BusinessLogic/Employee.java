package BusinessLogic;

import DataAccess.ConfigurationFileNotFoundException;
import DataAccess.ConfigurationFromFile;
import DataAccess.DataAccessIOException;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Employee {

    private static final Logger LOG = Logger.getLogger(Employee.class.getName());

    private final int employeeNumber;
    private final ConfigurationFromFile config;

    public Employee(int employeeNumber) {
        this.employeeNumber = employeeNumber;
        // All instances read the same shared properties, so a new Employee does not reload the
        // file.
        config = new ConfigurationFromFile();
    }

    /**
     * Checks from configuration file if employee works half-day
     *
     * @return true if employee works half-day, otherwise false
     */
    public Boolean isHalfDayWorker() throws ConfigurationFileNotFoundException, DataAccessIOException {
        boolean result = false;
        // Entries are not trimmed. An entry such as " 12" fails to parse and is counted as 0. An
        // employee number of 0 therefore matches every unparsable entry.
        List<String> halfDayWorkers = config.getHalfDayWorkers();
        for (String worker : halfDayWorkers) {
            int workerNumber = 0;
            try {
                workerNumber = Integer.parseInt(worker);
            } catch (NumberFormatException ex) {
                Logger.getLogger(Employee.class.getName()).log(Level.WARNING, null, ex);
                workerNumber = 0;
            }
            //check if our employee number and the one from the list match
            if (workerNumber == employeeNumber) {
                // The loop does not stop at a match. Duplicate entries give the same result.
                result = true;
            }
        }

        return result;
    }
}
