/*
 * Holds the suspended state of a FlowEmitter.emit call; on resumption it stores the result and
 * re-enters emit with a null value and itself as continuation.
 */
package unnamed;

public final class EmitContinuation extends ContinuationImpl {

    public Object suspendResult;
    public int label;

    public CollectorState collector;
    public Object value;
    public final FlowEmitter flow;

    public EmitContinuation(FlowEmitter flow, Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.suspendResult = result;
        // Flags this call as a resumption of the suspended emit.
        this.label |= 0x80000000;
        return this.flow.emit(null, this);
    }
}
