/*
 * Exception subtype that passes a message, and optionally a cause, to BaseException.
 */
package unnamed;

public final class WrapperException extends BaseException {
    public WrapperException(String message) {
        super(message);
    }

    public WrapperException(String message, Throwable cause) {
        super(message, cause);
    }
}
