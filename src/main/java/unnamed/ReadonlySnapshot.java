/*
 * Read-only snapshot with a reference count and an optional read observer. enter raises the count
 * and leave lowers it, and the snapshot releases itself when the count reaches zero. Any write is
 * refused with an exception, and no write observer is exposed.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ReadonlySnapshot extends BaseSnapshot {

   private final Function1 readObserver;

   private int refCount;

   public ReadonlySnapshot(long snapshotId, InvalidIdSet invalid, Function1 readObserver) {
      super(snapshotId, invalid);
      this.readObserver = readObserver;
      this.refCount = 1;
   }

   @Override
   public final void apply() {
      // leave drops this holder's reference before the base apply runs; a disposed snapshot skips
      // both steps.
      if (!this.disposed) {
         this.leave();
         super.apply();
      }
   }

   @Override
   public final void checkWritable(StateHolder state) {
      SnapshotContext context = SnapshotRegistry.current;
      throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
   }

   @Override
   public final Function1 getReadObserver() {
      return this.readObserver;
   }

   @Override
   public final Function1 getWriteObserver() {
      return null;
   }

   @Override
   public final boolean isReadOnly() {
      return true;
   }

   @Override
   public final void leave() {
      int remaining = this.refCount - 1;
      this.refCount = remaining;
      if (remaining == 0) {
         this.release();
      }

   }

   @Override
   public final BaseSnapshot takeNestedSnapshot(Function1 observer) {
      SnapshotRegistry.validateOpen(this);
      // A nested snapshot shares this snapshot's id and invalid set and reports reads through a
      // merge of the new observer and this snapshot's own.
      return new NestedReadonlySnapshot(this.id, this.invalid,
            SnapshotRegistry.mergedReadObserver(observer, this.readObserver, true), this);
   }

   @Override
   public final void dispose() {
   }

   @Override
   public final void enter() {
      ++this.refCount;
   }
}
