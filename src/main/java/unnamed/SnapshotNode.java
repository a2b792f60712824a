/*
 * A snapshot record holding a persistent state handle, a generation and flags. assign copies all
 * three from another record while holding a shared lock. create makes a new record for a given
 * value that shares this record's handle.
 */
package unnamed;

import kotlin.Unit;

public final class SnapshotNode extends SnapshotRecord {
    public int flags;
    public PersistentState handle;
    public int generation;

    public SnapshotNode(long value, PersistentState handle) {
        super(value);
        this.handle = handle;
    }

    @Override
    public final void assign(SnapshotRecord other) {
        synchronized (SnapshotLocks.lock) {
            // other must be a SnapshotNode. A null throws NullPointerException here, and any other
            // type fails the cast.
            other.getClass();
            this.handle = ((SnapshotNode) other).handle;
            this.generation = ((SnapshotNode) other).generation;
            this.flags = ((SnapshotNode) other).flags;
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public final SnapshotRecord create(long value) {
        return new SnapshotNode(value, this.handle);
    }
}
