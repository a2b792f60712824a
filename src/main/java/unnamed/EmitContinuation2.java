/*
 * Continuation that, when resumed, stores the result, sets the sign bit of label and calls
 * collector.emit again with itself, keeping flowState across the calls.
 */
package unnamed;

public final class EmitContinuation2 extends ContinuationImpl {

    public int label;

    public CollectorHolder flowState;

    public Object result;

    public final FlowCollector2 collector;

    public EmitContinuation2(
            FlowCollector2 collector,
            Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= (int) 0x80000000;
        return collector.emit(null, this);
    }
}
