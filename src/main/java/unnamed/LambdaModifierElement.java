/*
 * Describes a node that holds one Function1 callback: create makes a fresh LambdaNode, and update
 * swaps the callback into an existing node. Equality compares the callback by reference, which
 * agrees with hashCode because the same reference always has the same hash.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

final class LambdaModifierElement extends StateSpec {
    public final Function1 callback;

    public LambdaModifierElement(Function1 callback) {
        this.callback = callback;
    }

    @Override // unnamed.StateSpec
    public final State create() {
        return new LambdaNode(this.callback);
    }

    @Override // unnamed.StateSpec
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof LambdaModifierElement) && this.callback == ((LambdaModifierElement) obj).callback;
    }

    @Override // unnamed.StateSpec
    public final int hashCode() {
        return this.callback.hashCode();
    }

    @Override // unnamed.StateSpec
    public final void update(State state) {
        LambdaNode lambdaNode = (LambdaNode) state;
        Function1 callback = this.callback;
        lambdaNode.callback = callback;
        // Only an attached node has a coordinator to refresh; when its layer is present, it
        // receives the new callback through setOnChanged.
        if (lambdaNode.node.isAttached) {
            NodeCoordinator coordinator = NodeUtils.requireCoordinator(lambdaNode, 2).layer;
            if (coordinator != null) {
                coordinator.setOnChanged(callback, true);
            }
        }
    }
}
