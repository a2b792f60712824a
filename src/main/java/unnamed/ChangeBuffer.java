/*
 * Batches edits and writes them as op records into the applier's slot writer. Removes at the same
 * index are merged into one record, values queued in pendingValues go out as a single insert, and
 * seeks are recorded as forward distances from seekPosition. Pending removes are flushed before
 * removeLast touches the value queue, and pending values are flushed before any remove or move
 * record, so records follow the order of the edits.
 */
package unnamed;

import java.util.ArrayList;

public final class ChangeBuffer {
   public Applier applier;
   public boolean isDirty;
   public boolean isValid;
   public int pendingCount;
   public int removeCount;
   public final ArrayList pendingValues;
   public int insertIndex;
   public int removeFrom;
   public int pendingRemoveCount;
   public int seekPosition;
   public final ComposerImpl composer;
   public final GroupStack groupStack;

   public ChangeBuffer(ComposerImpl composer, Applier applier) {
      this.composer = composer;
      this.applier = applier;
      this.groupStack = new GroupStack();
      this.isValid = true;
      this.pendingValues = new ArrayList();
      // -1 means no pending remove index; removeFrom and removeCount use -1 the same way for a
      // pending move.
      this.insertIndex = -1;
      this.removeFrom = -1;
      this.removeCount = -1;
   }

   /**
    * Pops the last queued value if there is one; otherwise counts one more for flushPending to
    * record with UPDATE_COUNT.
    */
   public final void removeLast() {
      this.flushRemoves();
      ArrayList values = this.pendingValues;
      if(!values.isEmpty()) {
         values.remove(values.size() - 1);
      } else {
         ++this.pendingCount;
      }
   }

   public final void flushPending() {
      int count = this.pendingCount;
      if(count > 0) {
         SlotWriter writer = this.applier.slotWriter;
         writer.record(SlotOps.UPDATE_COUNT);
         // The operand slot is slotIndex minus the offset of the innermost group, at groupDepth -
         // 1.
         writer.slots[writer.slotIndex - writer.groups[writer.groupDepth - 1].offset] = count;
         this.pendingCount = 0;
      }

      ArrayList values = this.pendingValues;
      if(!values.isEmpty()) {
         Applier target = this.applier;
         int size = values.size();
         // Values are copied to an array because the list is cleared once they are written.
         Object[] items = new Object[size];

         for(int index = 0; index < size; ++index) {
            Object value = values.get(index);
            items[index] = value;
         }

         if(size != 0) {
            SlotWriter writer = target.slotWriter;
            writer.record(InsertOps.INSERT);
            SlotWrites.insertValues(writer, 0, items);
         }

         values.clear();
      }
   }

   public final void flushRemoves() {
      int count = this.pendingRemoveCount;
      if(count > 0) {
         int index = this.insertIndex;
         // insertIndex >= 0 means a plain remove; otherwise a move is recorded, e.g. removeFrom 2,
         // removeCount 5, count 3 writes operands 2, 5, 3.
         if(index >= 0) {
            this.flushPending();
            SlotWriter writer = this.applier.slotWriter;
            writer.record(RemoveOps.REMOVE);
            int offset = writer.slotIndex - writer.groups[writer.groupDepth - 1].offset;
            int[] slots = writer.slots;
            slots[offset] = index;
            slots[offset + 1] = count;
            this.insertIndex = -1;
         } else {
            int removeCount = this.removeCount;
            int removeFrom = this.removeFrom;
            this.flushPending();
            SlotWriter writer = this.applier.slotWriter;
            writer.record(MoveOps.MOVE);
            int offset = writer.slotIndex - writer.groups[writer.groupDepth - 1].offset;
            int[] slots = writer.slots;
            slots[offset + 1] = removeCount;
            slots[offset] = removeFrom;
            slots[offset + 2] = count;
            this.removeFrom = -1;
            this.removeCount = -1;
         }

         this.pendingRemoveCount = 0;
      }
   }

   public final void seekTo(boolean toEnd) {
      GroupInfo info = this.composer.groupInfo;
      int target;
      if(toEnd) {
         target = info.endPosition;
      } else {
         target = info.startPosition;
      }

      // Seeks only go forward: seekPosition 4 and target 10 record a SEEK of 6; a distance of 0
      // records nothing, a negative one goes to ComposeLog.fail.
      int distance = target - this.seekPosition;
      if(distance < 0) {
         ComposeLog.fail("Tried to seek backward");
      }

      if(distance > 0) {
         SlotWriter writer = this.applier.slotWriter;
         writer.record(SeekOps.SEEK);
         writer.slots[writer.slotIndex - writer.groups[writer.groupDepth - 1].offset] = distance;
         this.seekPosition = target;
      }
   }

   /**
    * Counts of zero or less are ignored. A remove at the pending index adds to its count, so 2
    * then 3 at index 5 become one remove of 5; a different index flushes the pending remove first.
    */
   public final void removeNodes(int index, int count) {
      if(count > 0) {
         boolean valid = index >= 0;
         if(!valid) {
            ComposeLog.fail("Invalid remove index " + index);
         }

         if(this.insertIndex == index) {
            this.pendingRemoveCount += count;
         } else {
            this.flushRemoves();
            this.insertIndex = index;
            this.pendingRemoveCount = count;
         }

      }
   }
}
