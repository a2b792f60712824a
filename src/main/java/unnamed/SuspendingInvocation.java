/*
 * Resumes a suspended TextSession.commit call: invokeSuspend saves the incoming result, sets bit
 * 31 of state while keeping its low bits, and calls commit again with this object as the
 * continuation.
 */
package unnamed;

public final class SuspendingInvocation extends ContinuationImpl {
    public long offset;
    public AsyncLock key;
    public Object value;
    public CharSequence text;
    public Object result;
    public int state;
    public final TextSession owner;

    public SuspendingInvocation(TextSession owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return TextSession.commit(this.owner, null, 0L, null, this);
    }
}
