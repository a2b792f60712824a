/*
 * Holds an owner, an fk3 state attached later, and three ul6 instances built over this holder with
 * kinds 2, 0 and 1. getState returns the state once it is set. Otherwise it reports through
 * CoroutineErrors.fail and returns null if that call returns, so state must be assigned before it
 * is read.
 */
package unnamed;

public final class SubcomposeStateHolder {
    public final yl6 owner;
    public fk3 state;
    public final ul6 reusePolicy;
    public final ul6 disposePolicy;
    public final ul6 sharedPolicy;

    public SubcomposeStateHolder(yl6 owner) {
        this.owner = owner;
        this.reusePolicy = new ul6(this, (byte)2);
        this.disposePolicy = new ul6(this, (byte)0);
        this.sharedPolicy = new ul6(this, (byte)1);
    }

    public final fk3 getState() {
        fk3 stateHolder = this.state;
        if (stateHolder != null) {
            return stateHolder;
        }
        CoroutineErrors.fail("SubcomposeLayoutState is not attached to SubcomposeLayout");
        return null;
    }
}
