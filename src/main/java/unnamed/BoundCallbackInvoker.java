/*
 * Captures a composable block together with thirteen arguments and two change-flag words so that
 * it can be run again later as a two-argument function. When invoked, the first argument is cast
 * to the composer, each stored flag word is passed through ComposeUtils.updateChangedFlags, and
 * the block is called with the saved arguments, the composer and the recomputed flags. The second
 * argument of invoke is ignored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BoundCallbackInvoker implements Function2 {
    public final ComposableBlock $composable;
    public final Object $p1;
    public final Object $p2;
    public final Object $p3;
    public final Object $p4;
    public final Object $p5;
    public final Object $p6;
    public final Object $p7;
    public final Object $p8;
    public final Object $p9;
    public final Object $p10;
    public final Object $p11;
    public final Object $p12;
    public final Object $p13;
    public final int $changed;
    public final int $changed1;

    public BoundCallbackInvoker(
            ComposableBlock composable, Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11, Object p12, Object p13, int changed, int changed1) {
        this.$composable = composable;
        this.$p1 = p1;
        this.$p2 = p2;
        this.$p3 = p3;
        this.$p4 = p4;
        this.$p5 = p5;
        this.$p6 = p6;
        this.$p7 = p7;
        this.$p8 = p8;
        this.$p9 = p9;
        this.$p10 = p10;
        this.$p11 = p11;
        this.$p12 = p12;
        this.$p13 = p13;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        ComposeComposer composeComposer = (ComposeComposer) object;
        // The lowest bit is set after the update, so the first flag word passed on always has bit
        // 0 on; the second word gets no such bit.
        int changed = ComposeUtils.updateChangedFlags(this.$changed) | 0x1;
        int changed1 = ComposeUtils.updateChangedFlags(this.$changed1);

        this.$composable.invoke(this.$p1, this.$p2, this.$p3, this.$p4, this.$p5, this.$p6, this.$p7, this.$p8, this.$p9, this.$p10, this.$p11, this.$p12, this.$p13, composeComposer, changed, changed1);
        // Returns Unit because the function type needs a value, and the block's own result is
        // discarded.
        return Unit.INSTANCE;
    }
}
