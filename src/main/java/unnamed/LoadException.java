/*
 * A checked exception carrying a message and, optionally, a cause.
 */
package unnamed;

public final class LoadException extends Exception {
    public LoadException(String message) {
        super(message);
    }

    public LoadException(String message, Throwable cause) {
        super(message, cause);
    }
}
