/*
 * A checked exception whose message constructor rejects an empty detail message; the no-argument
 * form leaves the message null.
 */
package unnamed;

public final class NonEmptyMessageException extends Exception {
  public NonEmptyMessageException(String message) {
    super(message);
    Preconditions.checkNotEmpty(message, "Detail message must not be empty");
  }

  public NonEmptyMessageException() {
  }
}
