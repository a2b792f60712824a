/*
 * Continuation frame for Owner.resume$default: invokeSuspend stores the result, sets the top bit
 * of label, and re-enters that call with this frame.
 */
package unnamed;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final Owner owner;

    public ResultContinuation(Owner owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return Owner.resume$default(this.owner, null, 0.0f, 0.0f, null, this);
    }
}
