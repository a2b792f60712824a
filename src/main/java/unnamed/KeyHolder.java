/*
 * Node element whose create returns the node held by its DragHandler. The hash follows that node,
 * while equality is by identity only.
 */
package unnamed;

public final class KeyHolder extends NodeElement {
    public final DragHandler factory;

    public KeyHolder(DragHandler factory) {
        this.factory = factory;
    }

    @Override
    public final ElementNode create() {
        return this.factory.node;
    }

    @Override
    public final void update(ElementNode node) {
        // Only the node's type is checked; there is nothing to update.
        HandlerNode handlerNode = (HandlerNode) node;
    }

    @Override
    public final int hashCode() {
        return this.factory.node.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity equality, so two holders of the same factory are unequal.
        return obj == this;
    }
}
