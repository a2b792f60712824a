package unnamed;

/** Error thrown for an invalid state. */
public final class InvalidStateError extends IllegalStateException {
    /**
     * Initializes the error with the given message.
     *
     * @param message The error message.
     */
    public InvalidStateError(String message) {
        super(message);
    }
}
