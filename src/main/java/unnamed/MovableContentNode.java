/*
 * Operation applied to a node's stored objects; DEFAULT passes (0, 4, 1) to the base class.
 */
package unnamed;

public final class MovableContentNode extends MovableContentBase {
    public static final MovableContentNode DEFAULT = new MovableContentNode(0, 4, 1);

    public MovableContentNode(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void apply(ComposeNode composeNode, ComposeApplier composeApplier, ComposeLocal composeLocal, ComposeSlots composeSlots, ItemSource itemSource) {
        // Reads slots 0 to 3 by index, but uses only the group in slot 1 and the state in slot 2.
        // After resolveState it reports the runtime error and finishes the trace on every call.
        ComposeState composeState = (ComposeState) composeNode.getObject(2);
        ComposeState composeState2 = (ComposeState) composeNode.getObject(3);
        ComposeGroup composeGroup = (ComposeGroup) composeNode.getObject(1);
        ComposeKey composeKey = (ComposeKey) composeNode.getObject(0);
        composeGroup.resolveState(composeState);
        ComposeLog.runtimeError("Could not resolve state for movable content");
        ComposeTrace.finish();
    }
}
