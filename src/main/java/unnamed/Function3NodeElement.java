/*
 * Describes a modifier node that holds a Function3 block: create builds a fresh Function3Node with
 * it, update moves the block into an existing node, and equality depends on the block alone.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

final class Function3NodeElement extends ModifierNodeElement {
    public final Function3 block;

    public Function3NodeElement(Function3 instance) {
        this.block = instance;
    }

    @Override
    public final ModifierNode create() {
        Function3Node node = new Function3Node();
        node.block = this.block;
        return node;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof Function3NodeElement) {
                Function3 modifierBlock = ((Function3NodeElement)other).block;
                // Blocks compare by reference, so elements wrapping distinct but equivalent
                // lambdas are unequal; hashCode stays consistent because identical references
                // share a hash.
                if (this.block == modifierBlock) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        Function3Node node = (Function3Node) modifierNode;
        node.block = this.block;
    }

    @Override
    public final int hashCode() {
        return this.block.hashCode();
    }

}
