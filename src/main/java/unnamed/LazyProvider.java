/*
 * Wraps a ServiceProvider so its value is created on the first get and reused afterwards, with the
 * delegate called at most once even when callers run concurrently.
 */
package unnamed;

public final class LazyProvider implements ServiceProvider {
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance = UNINITIALIZED;
    public volatile ServiceProvider delegate;

    public LazyProvider(ServiceProvider serviceProvider) {
        this.delegate = serviceProvider;
    }

    @Override
    public final Object get() {
        Object obj = this.instance;
        Object obj2 = UNINITIALIZED;
        // Double-checked locking: the volatile read skips the lock once the value is set, and the
        // re-read under the lock stops a second thread from calling the delegate again. Only the
        // sentinel identity counts as unset, so a null result is cached too.
        if (obj == obj2) {
            synchronized (this) {
                obj = this.instance;
                if (obj == obj2) {
                    obj = this.delegate.get();
                    this.instance = obj;
                    // The delegate is dropped after use so it can be garbage-collected.
                    this.delegate = null;
                }
            }
        }
        return obj;
    }
}
