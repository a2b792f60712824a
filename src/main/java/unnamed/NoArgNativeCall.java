package unnamed;

import com.dalvavel.concepts.core.ui.NativeCanvasLayersElement;
import com.dalvavel.concepts.core.ui.NativeCanvasLibraryElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/*
 * Stands in for the merged call object NoArgNativeCall that the native wrappers hand to NativeCallKt.callNative
 * (or callNativeFast). It keeps the call's arguments and a byte tag; invoke runs, on the receiver
 * that callNative passes, the wrapper's static helper the tag names. Tags are the ones the callers
 * in this version use; an unknown tag is a programming error.
 */
public final class NoArgNativeCall implements Function1 {
    private final byte tag;

    public NoArgNativeCall(byte tag) {
        this.tag = tag;
    }

    @Override
    public Object invoke(Object receiver) {
        switch (this.tag) {
            case 0: // NativeCanvasLayersElement.isEditingOpacity
                return NativeCanvasLayersElement.isEditingOpacityBody((NativeCanvasLayersElement) receiver);
            case 1: // NativeCanvasLayersElement.isCompact
                return NativeCanvasLayersElement.isCompactBody((NativeCanvasLayersElement) receiver);
            case 2: // NativeCanvasLayersElement.createLayer
                return NativeCanvasLayersElement.createLayerBody((NativeCanvasLayersElement) receiver);
            case 3: // NativeCanvasLibraryElement.resetRemainingSamples
                return NativeCanvasLibraryElement.resetRemainingSamplesBody((NativeCanvasLibraryElement) receiver);
            case 4: // NativeCanvasLibraryElement.state
                return NativeCanvasLibraryElement.stateBody((NativeCanvasLibraryElement) receiver);
            case 5: // NativeCanvasLibraryElement.openedPack
                return NativeCanvasLibraryElement.openedPackBody((NativeCanvasLibraryElement) receiver);
            case 6: // NativeCanvasLibraryElement.packs
                return NativeCanvasLibraryElement.packsBody((NativeCanvasLibraryElement) receiver);
            default:
                throw new IllegalStateException("NoArgNativeCall: unknown tag " + this.tag);
        }
    }
}
