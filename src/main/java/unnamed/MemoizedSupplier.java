/*
 * Caches the first result of a wrapped supplier, so later calls return it without calling the
 * delegate again, using double-checked locking.
 */
package unnamed;

import java.io.Serializable;

public final class MemoizedSupplier implements Serializable, ValueSupplier {
    public final ValueSupplier delegate;
    /**
     * Volatile and written after value, so a thread that reads true also sees the stored value;
     * both are transient, so a deserialized copy computes the value again.
     */
    public transient volatile boolean initialized;
    public transient Object value;

    public MemoizedSupplier(ValueSupplier delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        if (!this.initialized) {
            synchronized (this) {
                if (!this.initialized) {
                    Object delegate = this.delegate.get();
                    this.value = delegate;
                    this.initialized = true;
                    return delegate;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        Object delegate = this.delegate;
        // Shows the cached value once it is computed, otherwise the delegate.
        if (this.initialized) {
            delegate = ComposeNodeHelper.concat("<supplier that returned ", String.valueOf(this.value), ">");
        }
        return ComposeNodeHelper.concat("Suppliers.memoize(", delegate.toString(), ")");
    }
}
