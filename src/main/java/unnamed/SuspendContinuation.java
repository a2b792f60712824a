/*
 * Stores the resumed result, sets the top bit of label while keeping its lower bits, then
 * re-enters SuspendHelper.suspendCall with this continuation.
 */
package unnamed;

public final class SuspendContinuation extends BaseContinuation {
    public Object result;
    public int label;

    public SuspendContinuation(ContinuationLink completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return SuspendHelper.suspendCall(null, null, this);
    }
}
