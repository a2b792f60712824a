/*
 * Continuation for a suspended StateLoader.load call: invokeSuspend stores the resumed result,
 * sets the top bit of label, and re-enters load with this continuation and a null first argument.
 */
package unnamed;

public final class StateContinuation extends ContinuationImpl {
    public Object result;
    public StateSnapshot snapshot;
    public CallScope scope;
    public int label;
    public final StateLoader loader;

    public StateContinuation(StateLoader loader, ContinuationImpl completion) {
        super(completion);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.loader.load(null, this);
    }
}
