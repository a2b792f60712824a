/*
 * Suspend frame that stores a header and a long timestamp in mutable public fields.
 */
package unnamed;

public final class TimedHeader extends SuspendFrame {
    public HeaderData header;
    public long timestamp;
}
