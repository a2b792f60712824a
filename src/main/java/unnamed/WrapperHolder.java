/*
 * Holds one WrappedValue, fixed at construction, behind the ValueHolder interface.
 */
package unnamed;

public final class WrapperHolder implements ValueHolder {
  public final WrappedValue value;

  public WrapperHolder(WrappedValue value) {
    this.value = value;
  }
}
