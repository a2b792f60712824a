/*
 * Suspension frame for fj0.a: invokeSuspend stores the resumed value, sets the sign bit of label
 * and re-enters owner.a with this frame.
 */
package unnamed;

public final class ChunkedContinuation extends a21 {
    public Object result;
    public int label;
    public int[] values;
    public final fj0 owner;

    public ChunkedContinuation(fj0 owner, y11 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.a(null, this);
    }
}
