/*
 * Builds a fixed bundle of connection settings for one context: four worker channels, a looper,
 * default policies and listeners, and timeout, delay and size limits. A static block computes a
 * default timeout once per class load from the normalized device name, and the constructor reads
 * it. Only the active flag is mutable after construction.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Looper;

public final class ConnectionConfig {
    public final Context context;
    public final WorkerChannel primaryChannel;
    public final WorkerChannel secondaryChannel;
    public final WorkerChannel tertiaryChannel;
    public final WorkerChannel quaternaryChannel;
    public final Looper looper;
    public final RetryPolicy retryPolicy;
    public final int priority;
    public final boolean autoRetry;
    public final EventSink eventSink;
    public final long connectTimeoutMs;
    public final long readTimeoutMs;
    public final long writeTimeoutMs;
    public final StateListener stateListener;
    public final BackoffPolicy backoff;
    public final HandlerFactory clock;
    public final long minDelayMs;
    public final long maxDelayMs;
    public final int sessionTimeoutMs;
    public final int maxBytes;
    public final int maxIdleMs;
    public final int idleTimeoutMs;
    public final boolean verbose;
    public final String tag;
    public final int priorityLevel;
    public final boolean strict;
    /**
     * The only non-final field; the constructor never sets it, so it starts false.
     */
    public boolean active;

    public static final int defaultTimeoutMs;
    public static final boolean enabled = true;

    static {
        String tag = ArrayUtils.TAG;
        String device = DeviceUtils.normalizeDevice(Build.DEVICE);
        // A normalized device name containing "emulator" or "generic" yields 30,000 rather than
        // 10,000.
        boolean isEmulator = device.contains("emulator")
                || device.contains("")
                || device.contains("")
                || device.contains("generic");
        defaultTimeoutMs = isEmulator ? 30_000 : 10_000;
    }

    public ConnectionConfig(Context context) {
        // Each construction creates its own four channels, numbered 1 to 4 and bound to the same
        // context.
        WorkerChannel primaryChannel = new WorkerChannel(1, context);
        WorkerChannel secondaryChannel = new WorkerChannel(2, context);
        WorkerChannel tertiaryChannel = new WorkerChannel(3, context);
        WorkerChannel quaternaryChannel = new WorkerChannel(4, context);

        this.context = context;
        this.primaryChannel = primaryChannel;
        this.secondaryChannel = secondaryChannel;
        this.tertiaryChannel = tertiaryChannel;
        this.quaternaryChannel = quaternaryChannel;
        String tag = ArrayUtils.TAG;
        Looper myLooper = Looper.myLooper();
        // Fall back to the main looper when the current thread has none
        this.looper = myLooper == null ? Looper.getMainLooper() : myLooper;
        this.retryPolicy = RetryPolicy.DEFAULT;
        this.priority = 1;
        this.autoRetry = true;
        this.eventSink = EventSink.DEFAULT;
        this.connectTimeoutMs = 5_000L;
        this.readTimeoutMs = 15_000L;
        this.writeTimeoutMs = 3_000L;
        this.stateListener = StateListener.DEFAULT;
        this.backoff = new BackoffPolicy(
                ArrayUtils.toMillis(20L),
                ArrayUtils.toMillis(500L));
        this.clock = HandlerFactory.INSTANCE;
        this.minDelayMs = 500L;
        this.maxDelayMs = 2_000L;
        this.sessionTimeoutMs = 600_000;
        // Since enabled is the constant true, maxBytes takes defaultTimeoutMs (10,000 or 30,000)
        // and maxIdleMs takes 60,000. The Integer.MAX_VALUE branches are never taken.
        this.maxBytes = enabled ? defaultTimeoutMs : Integer.MAX_VALUE;
        this.maxIdleMs = enabled ? 60_000 : Integer.MAX_VALUE;
        this.idleTimeoutMs = 600_000;
        this.verbose = true;
        this.tag = "";
        this.priorityLevel = -1_000;
        // The ConfigDefaults object is created and discarded, so any effect comes from its
        // constructor alone.
        new ConfigDefaults();
        this.strict = true;
    }
}
