/*
 * A RecordBase with one added mutable timestamp, which starts at zero.
 */
package unnamed;

public final class TimestampedBase extends RecordBase {
    public long timestamp;
}
