/*
 * Value type where every instance equals every other, with a constant hash and a fixed descriptive
 * string.
 */
package unnamed;

public final class LoggingOptions {

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    // Any LoggingOptions matches, since the class holds no state.
    if (other instanceof LoggingOptions) {
      return true;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return -686275479;
  }

  @Override
  public final String toString() {
    return "MLKitLoggingOptions{"
        + "libraryName=digital-ink-segmentation"
        + ", enableFirelog=true"
        + ", firelogEventType=1"
        + "}";
  }
}
