/*
 * Mapper that picks a future source by kind: kind 0 calls load on the owner's primary, and any
 * other kind calls fetch on its secondary.
 */
package unnamed;

public final class StateSelector implements Mapper {
    public final int kind;
    public final StateOwner owner;

    public StateSelector(StateOwner stateOwner, int i) {
        this.kind = i;
        this.owner = stateOwner;
    }

    @Override
    public final CancellableFuture select(Object obj) {
        switch (this.kind) {
            case 0:
                SelectorInput selectorInput = (SelectorInput) obj;
                return this.owner.primary.load();
            default:
                return this.owner.secondary.fetch();
        }
    }
}
