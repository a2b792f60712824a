/*
 * Continuation frame for a suspending onPostFling call on xl4. Each resumption stores the result,
 * sets the top bit of label, and re-enters onPostFling_RZ2iAVY with zero velocities and this
 * frame.
 */
package unnamed;

public final class OnPostFlingContinuation extends d21 {
    public long velocityX;
    public long velocityY;
    public Object result;
    public int label;
    public final xl4 owner;

    public OnPostFlingContinuation(xl4 owner, d21 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.onPostFling_RZ2iAVY(0L, 0L, this);
    }
}
