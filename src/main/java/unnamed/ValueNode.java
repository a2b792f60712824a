/*
 * Snapshot record holding one payload: assign copies another record's payload, and create builds a
 * record stamped with the current snapshot's id rather than the id passed in.
 */
package unnamed;

public final class ValueNode extends SnapshotRecord {
   public Object payload;

   @Override
   public final void assign(SnapshotRecord other) {
      this.payload = ((ValueNode)other).payload;
   }

   @Override
   public final SnapshotRecord create(long snapshotId) {
      long currentId = Snapshots.current().getId();
      return new ValueNode(currentId, this.payload);
   }

   public ValueNode(long snapshotId, Object payload) {
      super(snapshotId);
      this.payload = payload;
   }
}
