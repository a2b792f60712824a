package unnamed;

import com.dalvavel.concepts.core.AuxiliaryButtonActionKind;
import com.dalvavel.concepts.core.AuxiliaryButtonKind;
import com.dalvavel.concepts.core.MeasurementDrawingScaleSpace;
import com.dalvavel.concepts.core.Size;
import com.dalvavel.concepts.core.ui.CanvasSettingsGridElementDimension;
import com.dalvavel.concepts.core.ui.NativeCanvasSettingsGridElement;
import com.dalvavel.concepts.core.ui.NativeCanvasSettingsMeasurementsElement;
import com.dalvavel.concepts.core.ui.NativeCanvasSettingsStylusElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/*
 * Stands in for the merged call object PairCallFunction that the native wrappers hand to NativeCallKt.callNative
 * (or callNativeFast). It keeps the call's arguments and a byte tag; invoke runs, on the receiver
 * that callNative passes, the wrapper's static helper the tag names. Tags are the ones the callers
 * in this version use; an unknown tag is a programming error.
 */
public final class PairCallFunction implements Function1 {
    private final Object arg0;
    private final Object arg1;
    private final byte tag;

    public PairCallFunction(Object arg0, Object arg1, byte tag) {
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object receiver) {
        switch (this.tag) {
            case 5: // NativeCanvasSettingsGridElement.setString
                return NativeCanvasSettingsGridElement.setStringNative((CanvasSettingsGridElementDimension) this.arg0, (String) this.arg1, (NativeCanvasSettingsGridElement) receiver);
            case 6: // NativeCanvasSettingsGridElement.previewImage
                return NativeCanvasSettingsGridElement.postPreviewImage((Size) this.arg0, (byte[]) this.arg1, (NativeCanvasSettingsGridElement) receiver);
            case 7: // NativeCanvasSettingsMeasurementsElement.setScale
                return NativeCanvasSettingsMeasurementsElement.setScaleNative((MeasurementDrawingScaleSpace) this.arg0, (String) this.arg1, (NativeCanvasSettingsMeasurementsElement) receiver);
            case 8: // NativeCanvasSettingsStylusElement.setAuxiliaryActionKind
                return NativeCanvasSettingsStylusElement.setAuxiliaryActionKindNative((AuxiliaryButtonKind) this.arg0, (AuxiliaryButtonActionKind) this.arg1, (NativeCanvasSettingsStylusElement) receiver);
            default:
                throw new IllegalStateException("PairCallFunction: unknown tag " + this.tag);
        }
    }
}
