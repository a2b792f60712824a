/*
 * Holds two shared PlayCoreLogger markers and wraps values in a MutableStateFlow2, swapping null
 * for NullSentinel.VALUE so the flow is never given null.
 */
package unnamed;

public abstract class ResultStates {

   public static final PlayCoreLogger none;
   public static final PlayCoreLogger pending;

   public static final MutableStateFlow2 wrapNullable(Object value) {
      if (value == null) {
         value = NullSentinel.VALUE;
      }

      return new MutableStateFlow2(value);
   }

   static {
      none = new PlayCoreLogger("NONE", 3);
      pending = new PlayCoreLogger("PENDING", 3);
   }
}
