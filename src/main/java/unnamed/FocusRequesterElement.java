/*
 * Element spec that creates and updates FocusRequesterNode states bound to a ScreenCallbackHolder.
 * create makes a node that holds this holder. update moves an existing node out of its old
 * holder's node set and into this holder's set. Equality and hashing rest on the holder alone, so
 * two specs with the same holder count as equal.
 */
package unnamed;

final class FocusRequesterElement extends StateSpec {
    public final ScreenCallbackHolder focusRequester;

    public FocusRequesterElement(ScreenCallbackHolder screenCallbackHolder) {
        this.focusRequester = screenCallbackHolder;
    }

    @Override
    public final State create() {
        FocusRequesterNode node = new FocusRequesterNode();
        node.focusRequester = this.focusRequester;
        return node;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FocusRequesterElement)) {
            return false;
        }
        FocusRequesterElement elem = (FocusRequesterElement) other;
        return ObjectUtils.areEqual(this.focusRequester, elem.focusRequester);
    }

    @Override
    public final void update(State state) {
        FocusRequesterNode node = (FocusRequesterNode) state;
        // Removal from the old holder happens before the reassignment, so the old holder stops
        // listing the node before the node points elsewhere.
        node.focusRequester.nodes.remove(node);
        ScreenCallbackHolder screenCallbackHolder = this.focusRequester;
        node.focusRequester = screenCallbackHolder;
        screenCallbackHolder.nodes.add(node);
    }

    public final int hashCode() {
        return this.focusRequester.hashCode();
    }

    public final String toString() {
        return "FocusRequesterElement(focusRequester=" + this.focusRequester + ")";
    }
}
