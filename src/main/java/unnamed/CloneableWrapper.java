/*
 * Wraps a WrappedState, exposes it through getState, and clones by delegating to the inherited
 * copy.
 */
package unnamed;

public final class CloneableWrapper extends StateWrapper
    implements StateSource {
    @Override
    public final WrappedState getState() {
        return this.state;
    }

    @Override
    public final Object clone() {
        return copy();
    }

    public CloneableWrapper(WrappedState wrappedState) {
        super(wrappedState);
    }
}
