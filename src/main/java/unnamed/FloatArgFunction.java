package unnamed;

import com.dalvavel.concepts.core.ui.CanvasSettingsTouchInputElementSlider;
import com.dalvavel.concepts.core.ui.NativeCanvasSettingsTouchInputElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/*
 * Stands in for the merged call object FloatArgFunction that the native wrappers hand to NativeCallKt.callNative
 * (or callNativeFast). It keeps the call's arguments and a byte tag; invoke runs, on the receiver
 * that callNative passes, the wrapper's static helper the tag names. Tags are the ones the callers
 * in this version use; an unknown tag is a programming error.
 */
public final class FloatArgFunction implements Function1 {
    private final Object arg0;
    private final float arg1;
    private final byte tag;

    public FloatArgFunction(Object arg0, float arg1, byte tag) {
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object receiver) {
        switch (this.tag) {
            case 2: // NativeCanvasSettingsTouchInputElement.setSliderPosition
                return NativeCanvasSettingsTouchInputElement.bindSetSliderPosition((CanvasSettingsTouchInputElementSlider) this.arg0, this.arg1, (NativeCanvasSettingsTouchInputElement) receiver);
            default:
                throw new IllegalStateException("FloatArgFunction: unknown tag " + this.tag);
        }
    }
}
