/*
 * Computes a value from its delegate once and caches it. After the first get, the delegate is
 * replaced with a sentinel, so later calls read the cached value without locking.
 */
package unnamed;

public final class MemoizedSupplier2 implements ValueSupplier {
    /**
     * Because the delegate is volatile and is written after the value, a thread that sees the
     * sentinel also sees the stored value.
     */
    public volatile ValueSupplier delegate;
    public Object value;

    @Override
    public final String toString() {
        Object through = this.delegate;
        if (through == AlignmentCompanion.INSTANCE) {
            // Once the value is computed, the string shows the value instead of the delegate,
            // which has been discarded.
            through = ComposeNodeHelper.concat("<supplier that returned ", String.valueOf(this.value), ">");
        }
        return ComposeNodeHelper.concat("Suppliers.memoize(", String.valueOf(through), ")");
    }

    @Override // unnamed.ValueSupplier
    public final Object get() {
        ValueSupplier current = this.delegate;
        // The sentinel replaces the delegate once its value has been computed.
        AlignmentCompanion done = AlignmentCompanion.INSTANCE;
        if (current != done) {
            synchronized (this) {
                // This is checked again under the lock because another thread may have computed
                // the value between the first read and the lock.
                if (this.delegate != done) {
                    Object result = this.value = this.delegate.get();
                    this.delegate = done;
                    return result;
                }
            }
        }
        return this.value;
    }
}
