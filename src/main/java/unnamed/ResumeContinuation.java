/*
 * Resumes a suspended call of eh.b. invokeSuspend stores the result, sets the sign bit of label
 * with Integer.MIN_VALUE while keeping its lower bits, and calls outer.b again with 0L, null and
 * itself.
 */
package unnamed;

public final class ResumeContinuation extends a21 {
    public long spilledLong;
    public final eh outer;
    public Object result;
    public int label;

    public ResumeContinuation(eh outer, a21 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.outer.b(0L, null, this);
    }
}
