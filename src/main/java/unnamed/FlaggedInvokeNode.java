/*
 * A modifier node that answers q26's A0 with the mutable enabled flag and J with the flag fixed at
 * construction. z0 hands its b36 receiver to a stored function.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class FlaggedInvokeNode extends ModifierNode implements q26 {
    /**
     * enabled and the function are left non-final, so they can be swapped after construction. The
     * other flag cannot change.
     */
    public boolean enabled;
    public Function1 shouldMergeDescendantSemantics;
    public final boolean shouldClearDescendantSemantics;

    public FlaggedInvokeNode(boolean enabled, boolean shouldClearDescendantSemantics, Function1 shouldMergeDescendantSemantics) {
        this.enabled = enabled;
        this.shouldClearDescendantSemantics = shouldClearDescendantSemantics;
        this.shouldMergeDescendantSemantics = shouldMergeDescendantSemantics;
    }

    @Override  // q26
    public final boolean A0() {
        return this.enabled;
    }

    @Override  // q26
    public final boolean J() {
        return this.shouldClearDescendantSemantics;
    }

    @Override  // q26
    public final void z0(b36 receiver) {
        // There is no null check, so a null function throws NullPointerException here.
        this.shouldMergeDescendantSemantics.invoke(receiver);
    }
}
