package unnamed;

/**
 * Monotonic nanosecond time source read by the stopwatches and timers. Every read returns
 * System.nanoTime(), so only differences between two reads are meaningful.
 */
public class Clock {
    public static final Clock SYSTEM = new Clock();

    public long read() {
        return System.nanoTime();
    }

    public long now() {
        return System.nanoTime();
    }

    public long nowNanos() {
        return System.nanoTime();
    }
}
