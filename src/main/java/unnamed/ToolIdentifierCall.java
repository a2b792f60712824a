package unnamed;

import com.dalvavel.concepts.core.ToolIdentifier;
import com.dalvavel.concepts.core.ui.NativeCanvasToolBarCoreElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/*
 * Stands in for the merged call object ToolIdentifierCall that the native wrappers hand to NativeCallKt.callNative
 * (or callNativeFast). It keeps the call's arguments and a byte tag; invoke runs, on the receiver
 * that callNative passes, the wrapper's static helper the tag names. Tags are the ones the callers
 * in this version use; an unknown tag is a programming error.
 */
public final class ToolIdentifierCall implements Function1 {
    private final Object arg0;
    private final byte tag;

    public ToolIdentifierCall(Object arg0, byte tag) {
        this.arg0 = arg0;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object receiver) {
        switch (this.tag) {
            case 0: // NativeCanvasToolBarCoreElement.addTool
                return NativeCanvasToolBarCoreElement.dispatchAddTool((ToolIdentifier) this.arg0, (NativeCanvasToolBarCoreElement) receiver);
            case 1: // NativeCanvasToolBarCoreElement.replaceTool
                return NativeCanvasToolBarCoreElement.dispatchReplaceTool((ToolIdentifier) this.arg0, (NativeCanvasToolBarCoreElement) receiver);
            default:
                throw new IllegalStateException("ToolIdentifierCall: unknown tag " + this.tag);
        }
    }
}
