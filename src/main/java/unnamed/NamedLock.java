/*
 * Hands out one ReentrantLock per name, shared by every NamedLock built with that name, with
 * optional logging.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class NamedLock {

    public static final NoopPlatformServices LOCKS_LOCK = new NoopPlatformServices();

    public static final LinkedHashMap locks = new LinkedHashMap<>();

    public final ReentrantLock lock;

    public final LockChannel log;

    public NamedLock(final String name, final boolean logEnabled) {
        ReentrantLock reentrantLock;
        // Lookup and insert happen under one monitor, so concurrent constructions with the same
        // name get the same lock; entries are never removed here.
        synchronized (LOCKS_LOCK) {
            LinkedHashMap linkedHashMap = locks;
            Object value = linkedHashMap.get(name);
            if (value == null) {
                value = new ReentrantLock();
                linkedHashMap.put(name, value);
            }
            reentrantLock = (ReentrantLock) value;
        }
        this.lock = reentrantLock;
        // log is null when logging is disabled, and users must check for that.
        this.log = logEnabled ? new LockChannel(name) : null;
    }
}
