/*
 * Continuation frame for resuming owner.fetchOffset. invokeSuspend stores the result, sets the top
 * bit of label and calls fetchOffset again with 0L and this frame, while savedOffset and label
 * keep state across the suspension.
 */
package unnamed;

public final class ResumeContinuation2 extends ContinuationBase {
    public long savedOffset;
    public Object result;
    public int label;
    public final OffsetOwner owner;

    public ResumeContinuation2(OffsetOwner offsetOwner, ContinuationBase completion) {
        super(completion);
        this.owner = offsetOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.fetchOffset(0L, this);
    }
}
