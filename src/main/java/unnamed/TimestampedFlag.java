/*
 * Immutable value holding an index, a timestamp and a boolean flag, each set once by the
 * constructor.
 */
package unnamed;

public final class TimestampedFlag {
    public final long timestamp;
    public final boolean flag;
    public final int index;

    public TimestampedFlag(int index, long timestamp, boolean flag) {
        this.timestamp = timestamp;
        this.flag = flag;
        this.index = index;
    }
}
