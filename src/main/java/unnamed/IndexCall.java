package unnamed;

import com.dalvavel.concepts.core.NativeCanvasTestController;
import com.dalvavel.concepts.core.NativePDFHandle;
import com.dalvavel.concepts.core.ui.NativeCanvasExportElement;
import com.dalvavel.concepts.core.ui.NativeCanvasLayersElement;
import com.dalvavel.concepts.core.ui.NativeCanvasSettingsGridElement;
import com.dalvavel.concepts.core.ui.NativeCanvasToolBarCoreElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/*
 * Stands in for the merged call object IndexCall that the native wrappers hand to NativeCallKt.callNative
 * (or callNativeFast). It keeps the call's arguments and a byte tag; invoke runs, on the receiver
 * that callNative passes, the wrapper's static helper the tag names. Tags are the ones the callers
 * in this version use; an unknown tag is a programming error.
 */
public final class IndexCall implements Function1 {
    private final int arg0;
    private final byte tag;

    public IndexCall(int arg0, byte tag) {
        this.arg0 = arg0;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object receiver) {
        switch (this.tag) {
            case 6: // NativeCanvasExportElement.activatePreset
                return NativeCanvasExportElement.activatePresetBody(this.arg0, (NativeCanvasExportElement) receiver);
            case 7: // NativeCanvasLayersElement.activateLayer
                return NativeCanvasLayersElement.activateLayerBody(this.arg0, (NativeCanvasLayersElement) receiver);
            case 8: // NativeCanvasLayersElement.toggleLayerFocus
                return NativeCanvasLayersElement.toggleLayerFocusBody(this.arg0, (NativeCanvasLayersElement) receiver);
            case 9: // NativeCanvasLayersElement.scrubLayer
                return NativeCanvasLayersElement.scrubLayerBody(this.arg0, (NativeCanvasLayersElement) receiver);
            case 10: // NativeCanvasLayersElement.toggleLayerVisible
                return NativeCanvasLayersElement.toggleLayerVisibleBody(this.arg0, (NativeCanvasLayersElement) receiver);
            case 11: // NativeCanvasLayersElement.moveSelectionToLayer
                return NativeCanvasLayersElement.moveSelectionToLayerBody(this.arg0, (NativeCanvasLayersElement) receiver);
            case 12: // NativeCanvasLayersElement.layerThumbnailSize
                return NativeCanvasLayersElement.layerThumbnailSizeBody(this.arg0, (NativeCanvasLayersElement) receiver);
            case 13: // NativeCanvasLayersElement.layerState
                return NativeCanvasLayersElement.layerStateBody(this.arg0, (NativeCanvasLayersElement) receiver);
            case 18: // NativeCanvasSettingsGridElement.setCustomColor
                return NativeCanvasSettingsGridElement.setCustomColorNative(this.arg0, (NativeCanvasSettingsGridElement) receiver);
            case 19: // NativeCanvasTestController.runTestCase
                return NativeCanvasTestController.callRunTestCase(this.arg0, (NativeCanvasTestController) receiver);
            case 20: // NativeCanvasToolBarCoreElement.activateSlot
                return NativeCanvasToolBarCoreElement.dispatchActivateSlot(this.arg0, (NativeCanvasToolBarCoreElement) receiver);
            case 21: // NativeCanvasToolBarCoreElement.setEditColor
                return NativeCanvasToolBarCoreElement.dispatchSetEditColor(this.arg0, (NativeCanvasToolBarCoreElement) receiver);
            case 23: // NativePDFHandle.pageSizePts
                return NativePDFHandle.pageSizePtsOf(this.arg0, (NativePDFHandle) receiver);
            case 24: // NativePDFHandle.pageAspectRatio
                return NativePDFHandle.pageAspectRatioOf(this.arg0, (NativePDFHandle) receiver);
            default:
                throw new IllegalStateException("IndexCall: unknown tag " + this.tag);
        }
    }
}
