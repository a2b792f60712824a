/*
 * Continuation frame for a suspending call: each resume stores the result, sets the sign bit of
 * label and calls the block again with null, 0.0F and this frame.
 */
package unnamed;

public final class SuspendContinuation2 extends ContinuationImpl {
   public int label;
   public Object result;
   public final SuspendFunction3 suspendBlock;

   public SuspendContinuation2(SuspendFunction3 suspendBlock, ContinuationImpl completion) {
      super(completion);
      this.suspendBlock = suspendBlock;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      SuspendFunction3 block = this.suspendBlock;
      return block.invoke(null, 0.0F, this);
   }
}
