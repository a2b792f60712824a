/*
 * Continuation for a suspended collect call: on resume it stores the incoming value, sets the sign
 * bit of label, and re-enters CoroutineScopes.collect with itself to continue.
 */
package unnamed;

public final class FlowCollectorContinuation extends a21 {
    public CollectorHolder collector;
    public CollectTarget target;
    public int label;
    public Object result;

    public FlowCollectorContinuation(y11 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return CoroutineScopes.collect(null, this);
    }
}
