package DataAccess;

import java.io.FileNotFoundException;

/**
 * Thrown when the configuration file cannot be found.
 */
public class ConfigurationFileNotFoundException extends FileNotFoundException {

    /**
     * @param message text that names the missing file
     */
    public ConfigurationFileNotFoundException(String message) {
        super(message);
    }
}
