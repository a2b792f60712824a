/*
 * Describes a ComposedNode by its composition handle, content function and key. create builds a
 * fresh node and update rewrites an existing one with the same two values. Equality and hashing
 * look only at the composition and the key.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

final class ComposedNodeElement extends StateSpec {
    public final CompositionHandle composition;
    public final Function2 content;
    public final Object key;

    @Override
    public final ElementNode create() {
        ComposedNode node = new ComposedNode();
        node.composition = this.composition;
        node.content = this.content;
        return node;
    }

    @Override
    public final void update(ElementNode elementNode) {
        // The cast means update only works on nodes that create produced; any other ElementNode
        // type throws ClassCastException.
        ComposedNode node = (ComposedNode) elementNode;
        node.composition = this.composition;
        node.content = this.content;
    }

    public ComposedNodeElement(CompositionHandle composition, Function2 content, Object key) {
        this.composition = composition;
        this.content = content;
        this.key = key;
    }

    @Override
    public final int hashCode() {
        // Adds the key's hash to a hash derived from the composition. Content is left out, which
        // matches equals.
        return this.key.hashCode() + HashCombinerKt.hashWithFlag((this.composition.hashCode() * 31) + 0, 31, false);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || ComposedNodeElement.class != other.getClass()) {
            return false;
        }
        ComposedNodeElement composedNodeElement = (ComposedNodeElement) other;
        // Composition is compared by reference and key by value, so two elements that differ only
        // in content are equal.
        return this.composition == composedNodeElement.composition && ObjectUtils.areEqual(this.key, composedNodeElement.key);
    }
}
