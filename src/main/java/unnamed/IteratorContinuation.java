/*
 * Suspension frame that keeps the iterator, latest result and label for the owner's resume between
 * calls.
 */
package unnamed;

import java.util.Iterator;

public final class IteratorContinuation extends BaseContinuation {
    public Iterator iterator;
    public Object result;
    public int label;
    public final CoroutineContext2 owner;

    public IteratorContinuation(CoroutineContext2 coroutineContext2, BaseContinuation continuation) {
        super(continuation);
        this.owner = coroutineContext2;
    }

    @Override // unnamed.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its lower bits, then hands this frame back to
        // the owner.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}
