/*
 * Caches the value produced by a calculation function inside snapshot records, and recomputes it
 * only when the cached record is no longer valid for the snapshot reading it. getValue reports a
 * read of this object, finds the record readable in the current snapshot and hands it to
 * evaluateRecord. evaluateRecord either reuses that record or runs the calculation under a read
 * observer that is given a fresh dependency table. A per-thread nesting depth in
 * DerivedStateNesting is raised around the calculation and then restored. Each
 * DerivedStateObserver gets start before and done after each replay or recomputation, and new
 * records are made while holding Snapshots.lock.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DerivedState extends StateObjectBase implements ValueProvider {
    public final Function0 calculation;
    /**
     * Head of the record chain; Snapshots.readable starts from it to find the record for a
     * snapshot, and setFirstStateRecord replaces it.
     */
    public DerivedStateRecord firstRecord;
    /**
     * May be null; with null, every recomputation yields a new record even when the result is
     * unchanged.
     */
    public final MutationPolicy policy;

    public DerivedState(MutationPolicy policy, Function0 calculation) {
        this.calculation = calculation;
        this.policy = policy;
        // The first record carries the id of the snapshot that is current when this object is
        // built.
        firstRecord = new DerivedStateRecord(Snapshots.currentSnapshot().getId());
    }

    @Override
    public final StateVersionRecord getFirstStateRecord() {
        return this.firstRecord;
    }

    /**
     * The firstRecord parameter is the record already chosen for snapshot, not the field; update
     * decides whether a valid record's dependency reads are replayed.
     */
    public final DerivedStateRecord evaluateRecord(DerivedStateRecord firstRecord, SnapshotFrame snapshot, boolean update, Function0 calculation) {
        DerivedStateRecord current = firstRecord;
        // A record that is still valid for this snapshot is returned as is, and no calculation
        // runs.
        if (current.isValid(this, snapshot)) {
            // Only getValue passes true, so that anyone observing reads in this snapshot also sees
            // the reads the cached result depends on.
            if (update) {
                ObserverList observers = DerivedStateObservers.get();
                Object[] content = observers.content;
                int size = observers.size;
                // Observers are told in list order; done sits in the finally block, so it follows
                // start even if a replayed read throws.
                for (int index = 0; index < size; index++) {
                    ((DerivedStateObserver) content[index]).start();
                }
                try {
                    ObjectIntTable dependencies = current.dependencies;
                    ThreadLocalSlot depthSlot = DerivedStateNesting.depth;
                    IntHolder nesting = (IntHolder) depthSlot.get();
                    // The depth holder is created lazily for each thread, and a new one starts at
                    // 0.
                    if (nesting == null) {
                        nesting = new IntHolder();
                        depthSlot.set(nesting);
                    }
                    int baseLevel = nesting.value;
                    Object[] keys = dependencies.keys;
                    int[] levels = dependencies.values;
                    long[] metadata = dependencies.metadata;
                    // The metadata holds one long per group of eight slots, one byte per slot; the
                    // loop scans words 0 through metadata.length - 2.
                    int lastGroup = metadata.length - 2;
                    // Replays the read of every recorded dependency at its recorded nesting level.
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long word = metadata[group];
                            // Only groups whose word passes this bit test are scanned slot by
                            // slot; the others are skipped whole.
                            if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                                // This gives 8 slots for each group before lastGroup and 7 for
                                // lastGroup. With lastGroup 3 and group 1, ~(1 - 3) is 1, which
                                // shifts to 0. For group 3, ~0 is -1, which shifts to 1.
                                int slots = 8 - ((~(group - lastGroup)) >>> 31);
                                for (int slot = 0; slot < slots; slot++) {
                                    // The low byte belongs to this slot; a value under 128 marks a
                                    // used entry at index group * 8 + slot, so group 2, slot 5 is
                                    // entry 21.
                                    if ((255 & word) < 128) {
                                        int entry = (group << 3) + slot;
                                        Object key = keys[entry];
                                        int level = levels[entry];
                                        StateHolder state = (StateHolder) key;
                                        // Replays the read at the caller's depth plus the recorded
                                        // level; a dependency stored at level 1, read while the
                                        // caller is at depth 2, is reported at depth 3.
                                        nesting.value = baseLevel + level;
                                        Function1 readObserver = snapshot.getReadObserver();
                                        if (readObserver != null) {
                                            readObserver.invoke(state);
                                        }
                                    }
                                    // Moves the next slot's byte into the low eight bits.
                                    word >>= 8;
                                }
                                // Only lastGroup has fewer than 8 slots, so the scan ends here.
                                if (slots != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                    // Puts the caller's depth back after the replay.
                    nesting.value = baseLevel;
                    Unit unit = Unit.INSTANCE;
                } finally {
                    Object[] finishedContent = observers.content;
                    int finishedSize = observers.size;
                    for (int index = 0; index < finishedSize; index++) {
                        ((DerivedStateObserver) finishedContent[index]).done();
                    }
                }
            }
            return current;
        }
        // Recompute path: this table collects what the calculation reads and then replaces the
        // record's old table.
        ObjectIntTable newDependencies = new ObjectIntTable();
        ThreadLocalSlot depthSlot = DerivedStateNesting.depth;
        IntHolder nesting = (IntHolder) depthSlot.get();
        if (nesting == null) {
            nesting = new IntHolder();
            depthSlot.set(nesting);
        }
        int baseLevel = nesting.value;
        ObserverList observers = DerivedStateObservers.get();
        Object[] content = observers.content;
        int size = observers.size;
        for (int index = 0; index < size; index++) {
            ((DerivedStateObserver) content[index]).start();
        }
        // The calculation runs one level deeper than the caller, so derived states read inside it
        // see a higher depth.
        int nextLevel = baseLevel + 1;
        Object result;
        try {
            nesting.value = nextLevel;
            // Runs the calculation with reads routed to an observer built from this object, the
            // depth holder, the new table and the base level.
            result = SnapshotReads.observe(new DerivedStateReadObserver(this, nesting, newDependencies, baseLevel, 0), calculation);
            nesting.value = baseLevel;
        } finally {
            Object[] finishedContent = observers.content;
            int finishedSize = observers.size;
            for (int index = 0; index < finishedSize; index++) {
                ((DerivedStateObserver) finishedContent[index]).done();
            }
        }
        Object lock = Snapshots.lock;
        // Under the lock, the result is checked against the snapshot current now, which may differ
        // from the one passed in.
        synchronized (lock) {
            SnapshotFrame latest = Snapshots.currentSnapshot();
            Object previous = current.result;
            MutationPolicy mutationPolicy;
            // The old result is kept only when it was set, a policy exists and the policy calls
            // the two equivalent. For example, old 5 and new 5 under an equality policy refresh
            // only the dependencies and the hash, so readers keep the old result object.
            if (previous != DerivedStateRecord.UNSET && (mutationPolicy = this.policy) != null && mutationPolicy.equivalent(result, previous)) {
                current.dependencies = newDependencies;
                current.resultHash = current.readableHash(this, latest);
            } else {
                // Otherwise a new record is copied from the head record and stamped with the
                // latest snapshot id before the new result is stored in it.
                DerivedStateRecord first = this.firstRecord;
                StateVersionRecord record;
                synchronized (lock) {
                    record = Snapshots.newRecord(first, this);
                    record.assign(first);
                    record.snapshotId = latest.getId();
                }
                current = (DerivedStateRecord) record;
                current.dependencies = newDependencies;
                current.resultHash = current.readableHash(this, latest);
                current.result = result;
            }
        }
        IntHolder outerNesting = (IntHolder) DerivedStateNesting.depth.get();
        // Only an outermost evaluation, at depth 0, notifies the snapshot and stamps the record
        // with the current snapshot's id and write count.
        if (outerNesting != null && outerNesting.value == 0) {
            Snapshots.currentSnapshot().notifyObjectsInitialized();
            synchronized (lock) {
                SnapshotFrame validSnapshot = Snapshots.currentSnapshot();
                current.validSnapshotId = validSnapshot.getId();
                current.validSnapshotWriteCount = validSnapshot.getWriteCount();
                Unit unit2 = Unit.INSTANCE;
            }
            return current;
        }
        return current;
    }

    /**
     * Same lookup as getValue, but it reports no read and replays no dependency reads.
     */
    public final DerivedStateRecord getCurrentRecord() {
        SnapshotFrame snapshot = Snapshots.currentSnapshot();
        DerivedStateRecord record = (DerivedStateRecord) Snapshots.readable(this.firstRecord, snapshot);
        return evaluateRecord(record, snapshot, false, this.calculation);
    }

    @Override
    public final Object getValue() {
        // Reports a read of this derived state itself before evaluating it.
        Function1 readObserver = Snapshots.currentSnapshot().getReadObserver();
        if (readObserver != null) {
            readObserver.invoke(this);
        }
        SnapshotFrame snapshot = Snapshots.currentSnapshot();
        DerivedStateRecord record = (DerivedStateRecord) Snapshots.readable(this.firstRecord, snapshot);
        DerivedStateRecord evaluated = evaluateRecord(record, snapshot, true, this.calculation);
        return evaluated.result;
    }

    @Override
    public final String toString() {
        DerivedStateRecord record = (DerivedStateRecord) Snapshots.currentRecord(this.firstRecord);
        DerivedStateRecord current = (DerivedStateRecord) Snapshots.currentRecord(this.firstRecord);
        // Shows the cached result only when the current record is valid for the current snapshot;
        // the calculation is never run here.
        return "DerivedState(value=" + (current.isValid(this, Snapshots.currentSnapshot()) ? String.valueOf(current.result) : "<Not calculated>") + ")@" + hashCode();
    }

    @Override
    public final void setFirstStateRecord(StateVersionRecord value) {
        // Calling getClass makes a null argument throw NullPointerException before it is stored.
        value.getClass();
        this.firstRecord = (DerivedStateRecord) value;
    }
}
