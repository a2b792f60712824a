/*
 * Samples process, main-thread and current-thread CPU usage, used heap and a supplied memory
 * figure into one SessionStats accumulator, then turns the totals into a SessionMetricsSnapshot
 * when the session ends. CPU figures come from tick counters in /proc stat files: each reading
 * becomes CPU seconds, is compared with the previous reading over the elapsed wall time, and is
 * scaled to a 0 to 100 percent share of all processors. takeSample drives one round, and
 * sampleCpuUsage hands its interval on to both per-thread methods. sampleProcessCpu records the
 * baselines that the first interval is measured from, and finish takes the last sample. Every
 * sampling method is synchronized on the collector, so baselines and stats change one round at a
 * time.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import android.os.SystemClock;

import java.lang.reflect.Method;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

public final class AppSessionMetricsCollector {
    /**
     * Static, so one single-thread scheduler is shared by every collector, and tasks submitted to
     * it run one at a time.
     */
    public static final ScheduledExecutorService SCHEDULER = Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory(1));
    public final SessionConfig config;
    /**
     * Elapsed-realtime of the last memorySupplier refresh; null until the first refresh, which
     * makes sampleMemory refresh on its first call.
     */
    public Long lastMemoryTimeMs;
    public long lastMemoryValue;
    public final long memoryIntervalMs;
    public final MemoryProvider memorySupplier;
    public ScheduledFuture<?> scheduledFuture;

    /**
     * Slot 0 holds the thread id used for the main-thread stat path; main-thread sampling is
     * skipped while it is 0 or negative.
     */
    public final int[] threadIds = new int[1];
    /**
     * Device total memory in bytes, or null when neither constructor lookup produced it; finish
     * reports null as 0.
     */
    public final Long totalMemoryBytes;

    /**
     * Baselines of the last readings, in seconds; each usage figure is the difference from these
     * over the wall-time difference.
     */
    public double lastProcessCpuSeconds;
    public double lastMainThreadCpuSeconds;
    public double lastCurrentThreadCpuSeconds;
    public double lastElapsedSeconds;

    public final CpuClock processCpuClock = new CpuClock();
    /**
     * Opened once for the whole process; callers skip the round whenever readInto returns false.
     */
    public final ProcStatReader processStat;
    public ProcStatReader mainThreadStat;
    public final CpuClock mainThreadCpuClock = new CpuClock();
    public final CpuClock currentThreadCpuClock = new CpuClock();
    public ProcStatReader currentThreadStat;

    public final SessionStats sessionStats = new SessionStats();

    public AppSessionMetricsCollector(Context context, SessionConfig sessionConfig, long startTimeMs, long memoryIntervalMs) {
        // getClass on a null reference throws NullPointerException, so these two calls reject a
        // null context or config up front.
        context.getClass();
        sessionConfig.getClass();
        this.config = sessionConfig;
        this.memoryIntervalMs = memoryIntervalMs;

        // Initialize proc reader once
        int pid = Process.myPid();
        this.processStat = new ProcStatReader("/proc/" + pid + "/stat");
        
        // -1 means no usable value yet, so nothing is recorded for the supplied memory figure
        // until memorySupplier returns a positive number.
        this.lastMemoryValue = -1;

        Long totalMem = null;
        ActivityManager activityManager = ActivityManagerUtils.getActivityManager(context);
        if (activityManager != null) {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            totalMem = Long.valueOf(memoryInfo.totalMem);
        }
        // Fallback when no ActivityManager is available: call Process.getTotalMemory reflectively,
        // catching any Throwable, including a missing method.
        if (totalMem == null) {
            Object hiddenApi;
            try {
                Method declaredMethod = Process.class.getDeclaredMethod("getTotalMemory", new Class[0]);
                hiddenApi = (Long) declaredMethod.invoke(null, new Object[0]);
            } catch (Throwable error) {
                hiddenApi = new FailureResult(error);
            }
            // A FailureResult means the reflective call failed, so totalMem stays null.
            totalMem = (Long) (hiddenApi instanceof FailureResult ? null : hiddenApi);
        }
        this.totalMemoryBytes = totalMem;
        this.memorySupplier = MemoryProvider.H;
    }

    /**
     * Runs one round for the enabled metrics, giving both the same Clock2 timestamp; any Throwable
     * is logged through AppContext.errorLogger when one is set and otherwise dropped, so a failing
     * read never reaches the caller.
     */
    public final synchronized void takeSample() {
        try {
            long timestamp = Clock2.now();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            if (this.config.cpuEnabled) {
                sampleCpuUsage(timestamp);
            }
            if (this.config.memoryEnabled) {
                sampleMemory(timestamp, elapsedRealtime);
            }
        } catch (Throwable error) {
            ErrorLogger errorLogger = AppContext.errorLogger;
            if (errorLogger == null) {
                return;
            }
            errorLogger.error("AppSessionMetricsCollector failed to take sample", error);
        }
    }

    /**
     * Sets baselines without recording a sample: wall time first, then process CPU seconds, then,
     * when a thread id is known, a new main-thread reader and its CPU seconds. If the process read
     * fails, only lastElapsedSeconds moves.
     */
    public final synchronized void sampleProcessCpu() {
        if (!this.config.cpuEnabled) {
            return;
        }
        this.lastElapsedSeconds = SystemClock.elapsedRealtime() / 1000.0;
        if (this.processStat.readInto(this.processCpuClock)) {
            double ticks = this.processCpuClock.ticks();
            double ticksPerSecond = SystemClockConstants.CLOCK_TICKS_PER_SECOND;
            this.lastProcessCpuSeconds = ticks / ticksPerSecond;
            int tid = this.threadIds[0];
            if (tid > 0) {
                mainThreadStat = new ProcStatReader("/proc/" + Process.myPid() + "/task/" + tid + "/stat");
                if (mainThreadStat.readInto(mainThreadCpuClock)) {
                    lastMainThreadCpuSeconds = mainThreadCpuClock.ticks() / ticksPerSecond;
                }
            }
        }
    }

    /**
     * Records one process usage percentage from the change since the last accepted reading.
     * Example with 100 ticks per second and 8 processors: 500 ticks gives 5.0 s; against a 4.0 s
     * baseline over 2.0 s of wall time, usage is 1.0 * 100 / 2.0 / 8 = 6.25.
     */
    public final synchronized void sampleCpuUsage(long timestamp) {
        if (!this.processStat.readInto(this.processCpuClock)) {
            return;
        }
        
        double now = SystemClock.elapsedRealtime() / 1000.0;
        double ticks = this.processCpuClock.ticks();
        double ticksPerSecond = SystemClockConstants.CLOCK_TICKS_PER_SECOND;
        double currentCpuSeconds = ticks / ticksPerSecond;
        
        double cpuDelta = currentCpuSeconds - this.lastProcessCpuSeconds;
        double elapsedDelta = now - this.lastElapsedSeconds;
        
        // A zero, negative or NaN interval returns before the baselines move, so the next call
        // measures over the longer span.
        if (!(elapsedDelta > 0.0d)) {
            return;
        }
        
        // Baselines advance before the usage is validated, so a value dropped below still becomes
        // the new starting point.
        this.lastProcessCpuSeconds = currentCpuSeconds;
        this.lastElapsedSeconds = now;
        double processorCount = SystemClockConstants.PROCESSOR_COUNT;
        double usage = MathUtils.clamp((cpuDelta * 100.0d) / elapsedDelta / processorCount, 0.0d, 100.0d);
        
        // Values that are not finite or are below zero are dropped instead of entering sum, min
        // and max.
        if (Double.isInfinite(usage) || Double.isNaN(usage) || usage < 0.0d) {
            return;
        }
        
        SessionStats s = this.sessionStats;
        s.processCpuCount++;
        s.processCpuSum += usage;
        if (s.processCpuMin > usage) s.processCpuMin = usage;
        if (s.processCpuMax < usage) s.processCpuMax = usage;
        s.processCpuSamples.add(Double.valueOf(usage));
        s.processCpuTimestamps.add(Long.valueOf(timestamp));
        // Both thread methods reuse this interval, so their percentages share the process
        // denominator and are taken only after an accepted process sample.
        sampleMainThreadCpu(elapsedDelta);
        sampleCurrentThreadCpu(elapsedDelta);
    }

    /**
     * With no reader yet and a positive thread id, it only opens the reader and records a
     * baseline; later calls record the main thread's share with the same formula as the process
     * figure. With no reader and no positive id it does nothing.
     */
    public final synchronized void sampleMainThreadCpu(double elapsedSeconds) {
        ProcStatReader stat = this.mainThreadStat;
        if (stat == null) {
            // Re-try getting main thread stat
            int tid = this.threadIds[0];
            if (tid > 0) {
                mainThreadStat = new ProcStatReader("/proc/" + Process.myPid() + "/task/" + tid + "/stat");
                if (mainThreadStat.readInto(mainThreadCpuClock)) {
                    lastMainThreadCpuSeconds = mainThreadCpuClock.ticks() / SystemClockConstants.CLOCK_TICKS_PER_SECOND;
                }
            }
            return;
        }

        if (stat.readInto(mainThreadCpuClock)) {
            double cpuSeconds = mainThreadCpuClock.ticks() / SystemClockConstants.CLOCK_TICKS_PER_SECOND;
            double cpuDelta = cpuSeconds - this.lastMainThreadCpuSeconds;
            // The baseline advances before validation, so a rejected value still resets the
            // starting point.
            this.lastMainThreadCpuSeconds = cpuSeconds;
            double clamp = MathUtils.clamp(((cpuDelta * 100.0d) / elapsedSeconds) / SystemClockConstants.PROCESSOR_COUNT, 0.0d, 100.0d);
            if (Double.isInfinite(clamp) || Double.isNaN(clamp) || clamp < 0.0d) {
                return;
            }
            SessionStats s = this.sessionStats;
            s.mainThreadCpuCount++;
            s.mainThreadCpuSum += clamp;
            if (s.mainThreadCpuMin > clamp) s.mainThreadCpuMin = clamp;
            if (s.mainThreadCpuMax < clamp) s.mainThreadCpuMax = clamp;
            s.mainThreadCpuSamples.add(Double.valueOf(clamp));
        }
    }

    /**
     * Records used heap on every call, and the supplier's figure, which is refreshed at most once
     * per memoryIntervalMs.
     */
    public final synchronized void sampleMemory(long timestamp, long elapsedRealtime) {
        synchronized (this) {
            Runtime runtime = Runtime.getRuntime();
            // Used heap is the allocated heap minus its free part; a result of zero or less is
            // skipped.
            long totalMemory = runtime.totalMemory() - runtime.freeMemory();
            if (totalMemory > 0) {
                SessionStats s = sessionStats;
                s.usedMemoryCount++;
                s.usedMemorySum += totalMemory;
                if(s.usedMemoryMin > totalMemory) s.usedMemoryMin = totalMemory;
                if(s.usedMemoryMax < totalMemory) s.usedMemoryMax = totalMemory;
                s.usedMemorySamples.add(Long.valueOf(totalMemory));
                s.usedMemoryTimestamps.add(Long.valueOf(timestamp));
            }
            // Refreshes on the first call and then once the interval has passed. Example with a
            // 60000 ms interval and a refresh at 10000: a call at 50000 reuses the cached value, a
            // call at 70000 refreshes it.
            if (this.lastMemoryTimeMs == null || elapsedRealtime - this.lastMemoryTimeMs >= this.memoryIntervalMs) {
                long memoryValue = ((Number)this.memorySupplier.invoke()).longValue();
                // Zero or negative results become -1, which stops recording until a later refresh
                // returns a positive value.
                this.lastMemoryValue = memoryValue <= 0 ? -1 : memoryValue;
                this.lastMemoryTimeMs = Long.valueOf(elapsedRealtime);
            }
            // The cached value is recorded on every call, so between refreshes the same number is
            // added again with a new timestamp.
            if (this.lastMemoryValue > 0) {
                SessionStats s = sessionStats;
                s.totalMemoryCount++;
                s.totalMemorySum += lastMemoryValue;
                if(s.totalMemoryMin > lastMemoryValue) s.totalMemoryMin = lastMemoryValue;
                if(s.totalMemoryMax < lastMemoryValue) s.totalMemoryMax = lastMemoryValue;
                s.totalMemorySamples.add(Long.valueOf(this.lastMemoryValue));
                s.totalMemoryTimestamps.add(Long.valueOf(timestamp));
            }
        }
    }

    /**
     * The reader is bound to the thread that makes the first call, found with Process.myTid; that
     * call only records a baseline, and later calls read that same thread's file whichever thread
     * runs them.
     */
    public final synchronized void sampleCurrentThreadCpu(double elapsedSeconds) {
        ProcStatReader stat = this.currentThreadStat;
        if (stat == null) {
            int tid = Process.myTid();
            currentThreadStat = new ProcStatReader("/proc/" + Process.myPid() + "/task/" + tid + "/stat");
            if (currentThreadStat.readInto(currentThreadCpuClock)) {
                lastCurrentThreadCpuSeconds = currentThreadCpuClock.ticks() / SystemClockConstants.CLOCK_TICKS_PER_SECOND;
            }
            return;
        }

        if (stat.readInto(currentThreadCpuClock)) {
            double cpuSeconds = currentThreadCpuClock.ticks() / SystemClockConstants.CLOCK_TICKS_PER_SECOND;
            double cpuDelta = cpuSeconds - this.lastCurrentThreadCpuSeconds;
            this.lastCurrentThreadCpuSeconds = cpuSeconds;
            double clamp = MathUtils.clamp(((cpuDelta * 100.0d) / elapsedSeconds) / SystemClockConstants.PROCESSOR_COUNT, 0.0d, 100.0d);
             if (Double.isInfinite(clamp) || Double.isNaN(clamp) || clamp < 0.0d) {
                return;
            }
            SessionStats s = this.sessionStats;
            s.currentThreadCpuCount++;
            s.currentThreadCpuSum += clamp;
            if (s.currentThreadCpuMin > clamp) s.currentThreadCpuMin = clamp;
            if (s.currentThreadCpuMax < clamp) s.currentThreadCpuMax = clamp;
            s.currentThreadCpuSamples.add(Double.valueOf(clamp));
        }
    }

    /**
     * Cancels any stored future without interrupting a running sample, clears it, takes one last
     * sample, then copies the stats into a SessionBuilder. Total device memory is added only when
     * memory sampling is enabled, as 0 when it was never found.
     */
    public final SessionMetricsSnapshot finish() {
        synchronized (this) {
            ScheduledFuture<?> scheduledFuture = this.scheduledFuture;
            if (scheduledFuture != null) {
                scheduledFuture.cancel(false);
            }
            this.scheduledFuture = null;
            takeSample();
            SessionMetricsSnapshot sessionMetricsMetricsSnapshot;
            synchronized (this) {
                SessionBuilder sessionBuilder = new SessionBuilder();
                sessionStats.applyTo(sessionBuilder);
                if (this.config.memoryEnabled) {
                    Long l = this.totalMemoryBytes;
                    sessionBuilder.totalMemoryBytes = l != null ? l.longValue() : 0L;
                }
                sessionMetricsMetricsSnapshot = sessionBuilder.build();
            }
            return sessionMetricsMetricsSnapshot;
        }
    }
}
