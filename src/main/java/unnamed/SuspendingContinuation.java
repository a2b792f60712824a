/*
 * Continuation for am3.e that holds the dragger, two spill fields, the last result and a label;
 * each resume records the result and calls e again with this object.
 */
package unnamed;

public final class SuspendingContinuation extends a21 {
    public final am3 dragger;
    public rb4 spilledFirst;
    public vj6 spilledSecond;
    public Object result;
    public int label;

    public SuspendingContinuation(am3 dragger, y11 continuation) {
        super(continuation);
        this.dragger = dragger;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed before re-entering the suspending call.
        this.label |= 0x80000000;
        return this.dragger.e(null, null, this);
    }

}
