/*
 * Singleton operation that, when applied, passes the node's first stored object, and its second
 * stored object cast to a two-argument function, to the applier.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class CallbackSetterOp extends MovableContentBase {
    public static final CallbackSetterOp instance = new CallbackSetterOp(0, 2, 1);

    @Override
    public final void apply(ComposeNode node, ComposeApplier applier, ComposeLocal local, ComposeSlots slots, ItemSource source) {
        applier.apply(node.getObject(0), (Function2) node.getObject(1));
    }

    public CallbackSetterOp(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
