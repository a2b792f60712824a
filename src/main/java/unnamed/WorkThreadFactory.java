/*
 * Names each new thread with a prefix, WM.task- when debug is set or androidx.work- otherwise,
 * plus a counter incremented atomically across calls, so concurrent calls get distinct numbers
 * starting at 1.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class WorkThreadFactory implements ThreadFactory {
    public final boolean debug;
    public final AtomicInteger threadCount = new AtomicInteger(0);

    public WorkThreadFactory(boolean debug) {
        this.debug = debug;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        runnable.getClass();
        String str = this.debug ? "WM.task-" : "androidx.work-";
        return new Thread(runnable, StringFormat.newBuilder(str).append(this.threadCount.incrementAndGet()).toString());
    }
}
