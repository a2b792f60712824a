/*
 * Pairs a callback with the executor it should run on, for use as a key in hashed collections.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class CallbackKey {
  public final Callback key;
  public final Executor executor;

  public CallbackKey(Callback key, Executor executor) {
    this.key = key;
    this.executor = executor;
  }

  /** Keys match by callback identity only; the executor is ignored. */
  @Override
  public final boolean equals(Object other) {
    if (other instanceof CallbackKey) {
      CallbackKey that = (CallbackKey) other;
      return this.key == that.key;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Consistent with identity equality, because equal keys share one callback object; a null
    // callback makes this throw NullPointerException.
    return key.hashCode();
  }
}
