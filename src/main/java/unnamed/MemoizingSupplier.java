/*
 * Calls the delegate at most once and caches its result, using double-checked locking on a private
 * lock plus a volatile initialized flag.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

public final class MemoizingSupplier implements Serializable, Supplier {
    public final Supplier delegate;
    /**
     * volatile, so a reader that sees true outside the lock also sees the value written before it.
     */
    public transient volatile boolean initialized;
    public transient Object value;
    public final transient Lock lock = new Lock();

    public MemoizingSupplier(Supplier delegate) {
        Objects.requireNonNull(delegate);
        this.delegate = delegate;
    }

    public final String toString() {
        // Shows the cached result once initialized, otherwise the delegate itself.
        Object s = this.initialized ? ComposeNodeHelper.concat("<supplier that returned ", String.valueOf(this.value), ">") : this.delegate;

        return ComposeNodeHelper.concat("Suppliers.memoize(", s.toString(), ")");
    }

    public final Object get() {
        if (!this.initialized) {
            Lock lock = this.lock;
            synchronized(lock) {
                if (!this.initialized) {
                    Object value = this.delegate.get();
                    this.value = value;
                    // value is stored before the flag is set, so no thread can see true with a
                    // stale value.
                    initialized = true;
                    return value;
                }
            }
        }

        return value;
    }
}
