/*
 * Unchecked wrapper that carries a fixed message and the original cause.
 */
package unnamed;

public final class UnexpectedNonGlideException extends RuntimeException {
   public UnexpectedNonGlideException(Throwable cause) {
      super("Unexpected exception thrown by non-Glide code", cause);
   }
}
