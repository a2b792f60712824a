/*
 * Carries one Function1 into an ht4 node. e() creates the node with the callback in G, and h()
 * only reassigns G on an existing node, making no further call. Equality uses callback reference
 * and the hash uses the callback's own hashCode.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

final class SimpleNodeElement extends w94 {
    public final Function1 callback;

    public SimpleNodeElement(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final r94 e() {
        ht4 node = new ht4();
        node.G = this.callback;
        return node;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof SimpleNodeElement)) return false;
        Function1 otherFunction = ((SimpleNodeElement) object).callback;
        return this.callback == otherFunction;
    }

    @Override
    public final void h(r94 modifierNode) {
        ((ht4) modifierNode).G = this.callback;
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }
}
