package DataAccess;

import java.io.IOException;

/**
 * Thrown when stored data cannot be read.
 */
public class DataAccessIOException extends IOException {

    /**
     * @param message text that tells what could not be read
     * @param cause the error that stopped the reading
     */
    public DataAccessIOException(String message, Throwable cause) {
        super(message, cause);
    }
}
