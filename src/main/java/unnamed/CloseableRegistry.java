/*
 * Collects AutoCloseables in insertion order, without duplicates, under a lock; once closed is
 * true, a newly registered item is closed right away instead of being kept.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import kotlin.Unit;

public final class CloseableRegistry {
    public final NoopPlatformServices lock = new NoopPlatformServices();
    public final LinkedHashMap entries = new LinkedHashMap();
    public final LinkedHashSet closeables = new LinkedHashSet();
    public volatile boolean closed;

    /**
     * Null is ignored; any Exception thrown while closing goes to ExceptionHandling.handle rather
     * than propagating.
     */
    public static void closeQuietly(AutoCloseable _closeables) {
        if (_closeables != null) {
            try {
                CloseUtils.close(_closeables);
            } catch (Exception t) {
                ExceptionHandling.handle(t);
            }
        }
    }

    public final void register(AutoCloseable v){
       if(closed){
            closeQuietly(v);
            return;
       }
       // Adding only under lock keeps concurrent registrations from touching the set at the same
       // time.
       synchronized(lock){
            if(!closed){
                closeables.add(v);
                Unit u = Unit.INSTANCE;
                return;
            }
       }
       closeQuietly(v);
    }
}
