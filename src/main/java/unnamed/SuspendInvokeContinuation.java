/*
 * Keeps the suspended state of awaitEvent. Resuming stores the result, sets the label's sign bit
 * and calls awaitEvent again with this continuation.
 */
package unnamed;

public final class SuspendInvokeContinuation extends ContinuationImpl {
    public EventScope scope;
    public InputChange change;
    public Object result;
    public int label;

    public SuspendInvokeContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FlowRunner.awaitEvent(null, null, this);
    }
}
