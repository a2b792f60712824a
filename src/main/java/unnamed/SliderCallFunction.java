package unnamed;

import com.dalvavel.concepts.core.ui.CanvasSettingsGridElementDimension;
import com.dalvavel.concepts.core.ui.CanvasSettingsStylusElementSlider;
import com.dalvavel.concepts.core.ui.NativeCanvasSettingsGridElement;
import com.dalvavel.concepts.core.ui.NativeCanvasSettingsStylusElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/*
 * Stands in for the merged call object SliderCallFunction that the native wrappers hand to NativeCallKt.callNative
 * (or callNativeFast). It keeps the call's arguments and a byte tag; invoke runs, on the receiver
 * that callNative passes, the wrapper's static helper the tag names. Tags are the ones the callers
 * in this version use; an unknown tag is a programming error.
 */
public final class SliderCallFunction implements Function1 {
    private final Object arg0;
    private final float arg1;
    private final byte tag;

    public SliderCallFunction(Object arg0, float arg1, byte tag) {
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object receiver) {
        switch (this.tag) {
            case 0: // NativeCanvasSettingsGridElement.setSliderPosition
                return NativeCanvasSettingsGridElement.setSliderPositionNative((CanvasSettingsGridElementDimension) this.arg0, this.arg1, (NativeCanvasSettingsGridElement) receiver);
            case 1: // NativeCanvasSettingsStylusElement.setSliderPosition
                return NativeCanvasSettingsStylusElement.setSliderPositionNative((CanvasSettingsStylusElementSlider) this.arg0, this.arg1, (NativeCanvasSettingsStylusElement) receiver);
            default:
                throw new IllegalStateException("SliderCallFunction: unknown tag " + this.tag);
        }
    }
}
