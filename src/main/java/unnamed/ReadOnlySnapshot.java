/*
 * A snapshot that only permits reads, nested inside a parent snapshot. It enters the parent on
 * construction and leaves it in apply. Every write check throws, and entering or leaving this
 * snapshot itself is unsupported.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ReadOnlySnapshot extends SnapshotBase {
	public final Function1 readObserver;
	public final SnapshotBase parent;

	public ReadOnlySnapshot(long j, InvalidIdSet invalid, Function1 function1, SnapshotBase parent) {
		super(j, invalid);
		this.readObserver = function1;
		this.parent = parent;
		// Each constructed snapshot enters its parent, so it needs one apply to make the matching
		// leave call.
		parent.enter();
	}

	@Override
	public final void apply() {
		// The disposed check keeps a repeated apply from leaving the parent twice.
		if (!this.disposed) {
			if (this.id != this.parent.getId()) {
				close();
			}
			this.parent.leave();
			super.apply();
		}
	}

	@Override
	public final void enter() {
		SnapshotErrors.unsupported();
		throw null;
	}

	@Override
	public final void leave() {
		SnapshotErrors.unsupported();
		throw null;
	}

	@Override
	public final void dispose() {
	}

	@Override
	public final void checkWritable(StateHolder holder) {
		SnapshotLock lock = SnapshotRegistry.lock;
		// Every write attempt fails, whatever the holder.
		throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
	}

	@Override
	public final Function1 getReadObserver() {
		return this.readObserver;
	}

	@Override
	public final boolean isReadOnly() {
		return true;
	}

	@Override
	public final Function1 getWriteObserver() {
		return null;
	}

	@Override
	public final SnapshotBase takeNestedSnapshot(Function1 readObserver) {
		// The nested snapshot shares this one's id, invalid set and parent, and enters that parent
		// again, so it needs its own apply. Its read observer merges the new one with this one's.
		return new ReadOnlySnapshot(this.id, this.invalid, SnapshotRegistry.mergeObservers(readObserver, this.readObserver, true), this.parent);
	}
}
