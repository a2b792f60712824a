package unnamed;

/**
 * Exception thrown when building a message without setting all required
 * fields.
 */
public final class MissingRequiredFieldsException extends RuntimeException {
  public MissingRequiredFieldsException() {
    super("Message was missing required fields.  (Lite runtime could not "
        + "determine which fields were missing).");
  }
}
