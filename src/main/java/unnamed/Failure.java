/*
 * Wraps a non-null Throwable as a failure value; FINISH_FAILURE is one shared instance for failed
 * finishes.
 */
package unnamed;

public final class Failure {

  public static final Failure FINISH_FAILURE = new Failure(new TaggedThrowable("Failure occurred while trying to finish a future.", 0));
  public final Throwable exception;

  public Failure(Throwable exception) {
    // Throws NullPointerException at once for a null exception.
    exception.getClass();
    this.exception = exception;
  }
}
