/*
 * Forwards the config, sink and log calls to whichever LoggerBase the atomic delegate holds at
 * that moment; INSTANCE starts out delegating to NoOpLogger.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

public final class DelegatingLogger extends LoggerBase {
    public static final DelegatingLogger INSTANCE = new DelegatingLogger(NoOpLogger.INSTANCE);
    /**
     * Read on every call, so a logger swapped into this reference takes effect on the next call
     * without any locking.
     */
    public final AtomicReference delegate;

    public DelegatingLogger(LoggerBase loggerBase) {
        this.delegate = new AtomicReference(loggerBase);
    }

    @Override // unnamed.LoggerBase
    public final LogConfig getConfig() {
        return ((LoggerBase) this.delegate.get()).getConfig();
    }

    @Override // unnamed.LoggerBase
    public final LogSink getSink() {
        return ((LoggerBase) this.delegate.get()).getSink();
    }

    @Override // unnamed.LoggerBase
    public final void log(String str, Level level, boolean z) {
        ((LoggerBase) this.delegate.get()).log(str, level, z);
    }
}
