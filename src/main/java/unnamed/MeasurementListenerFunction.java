package unnamed;

import com.dalvavel.concepts.core.ui.CanvasSettingsMeasurementsElement;
import com.dalvavel.concepts.core.ui.NativeCanvasSettingsMeasurementsElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/*
 * Stands in for the merged call object MeasurementListenerFunction that the native wrappers hand to NativeCallKt.callNative
 * (or callNativeFast). It keeps the call's arguments and a byte tag; invoke runs, on the receiver
 * that callNative passes, the wrapper's static helper the tag names. Tags are the ones the callers
 * in this version use; an unknown tag is a programming error.
 */
public final class MeasurementListenerFunction implements Function1 {
    private final Object arg0;
    private final byte tag;

    public MeasurementListenerFunction(Object arg0, byte tag) {
        this.arg0 = arg0;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object receiver) {
        switch (this.tag) {
            case 0: // NativeCanvasSettingsMeasurementsElement.removeListener
                return NativeCanvasSettingsMeasurementsElement.postRemoveListener((CanvasSettingsMeasurementsElement.Listener) this.arg0, (NativeCanvasSettingsMeasurementsElement) receiver);
            case 1: // NativeCanvasSettingsMeasurementsElement.addListener
                return NativeCanvasSettingsMeasurementsElement.postAddListener((CanvasSettingsMeasurementsElement.Listener) this.arg0, (NativeCanvasSettingsMeasurementsElement) receiver);
            default:
                throw new IllegalStateException("MeasurementListenerFunction: unknown tag " + this.tag);
        }
    }
}
