/*
 * Acts as a modifier element built around one configuration function. e creates a
 * FlaggedInvokeNode that carries the function, and h swaps the function into an existing node. g
 * builds an n26 with u false and v true, then lets the function fill it. Equality compares the
 * function by reference, so a new function instance makes two elements unequal.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class InspectableModifierElement extends w94 implements o26 {
    public final Function1 configBlock;

    public InspectableModifierElement(Function1 configBlock) {

        this.configBlock = configBlock;
    }

    @Override
    public final ModifierNode e() {

        return new FlaggedInvokeNode(false, true, this.configBlock);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof InspectableModifierElement)) {
            return false;
        }
        return this.configBlock == ((InspectableModifierElement)object).configBlock;
    }

    @Override
    public final n26 g() {
        n26 config = new n26();
        config.u = false;
        config.v = true;
        this.configBlock.invoke(config);
        return config;
    }

    @Override
    public final int hashCode() {
        return this.configBlock.hashCode();
    }

    @Override
    public final void h(ModifierNode node) {

        ((FlaggedInvokeNode)node).onAction = this.configBlock;
    }
}
