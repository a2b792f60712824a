/*
 * Builds a StateSnapshot from volatile fields written elsewhere, re-reading them until version and
 * startTime match before and after the read.
 */
package unnamed;

public final class SnapshotSource {
    public volatile long startTime;
    public volatile long elapsed;
    public volatile long offset;
    public volatile long version;
    public ClockSource owner;

    public final StateSnapshot snapshot() {
        long offset;
        long startTime;
        long version;
        long elapsed;
        // Re-read until no concurrent writer changed the values mid-read
        do {
            startTime = this.startTime;
            version = this.version;
            elapsed = this.elapsed;
            offset = this.offset;
        } while (version != this.version || startTime != this.startTime);
        // owner is read once, so the snapshot's owner and owner.value come from the same object.
        ClockSource owner = this.owner;
        return new StateSnapshot(elapsed, offset, version, owner, owner.value);
    }
}
