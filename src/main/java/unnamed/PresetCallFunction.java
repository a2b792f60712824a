package unnamed;

import com.dalvavel.concepts.core.GridPreset;
import com.dalvavel.concepts.core.ui.NativeCanvasSettingsGridElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/*
 * Stands in for the merged call object PresetCallFunction that the native wrappers hand to NativeCallKt.callNative
 * (or callNativeFast). It keeps the call's arguments and a byte tag; invoke runs, on the receiver
 * that callNative passes, the wrapper's static helper the tag names. Tags are the ones the callers
 * in this version use; an unknown tag is a programming error.
 */
public final class PresetCallFunction implements Function1 {
    private final Object arg0;
    private final byte tag;

    public PresetCallFunction(Object arg0, byte tag) {
        this.arg0 = arg0;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object receiver) {
        switch (this.tag) {
            case 0: // NativeCanvasSettingsGridElement.setPreset
                return NativeCanvasSettingsGridElement.setPresetNative((GridPreset) this.arg0, (NativeCanvasSettingsGridElement) receiver);
            case 1: // NativeCanvasSettingsGridElement.presetName
                return NativeCanvasSettingsGridElement.presetNameNative((GridPreset) this.arg0, (NativeCanvasSettingsGridElement) receiver);
            default:
                throw new IllegalStateException("PresetCallFunction: unknown tag " + this.tag);
        }
    }
}
