/*
 * Bridges the grid section of the canvas settings to native code. Each interface method packs its
 * arguments and a one-byte tag into a function object and hands that object, with this element, to
 * NativeCallKt.callNative. Results are cast back to the interface's return type. A second route
 * runs through the public static post*, lookup* and readState methods: each forwards to a private
 * static *Native helper, which calls the matching private native *Impl method on the handle given
 * last. The helpers for void operations return Unit.INSTANCE so every entry point yields a value.
 */
package com.dalvavel.concepts.core.ui;

import com.dalvavel.concepts.core.GridCategory;
import com.dalvavel.concepts.core.GridPreset;
import com.dalvavel.concepts.core.NativeCallKt;
import com.dalvavel.concepts.core.NativeObject;
import com.dalvavel.concepts.core.Orientation;
import com.dalvavel.concepts.core.Size;

import kotlin.Unit;


/**
 * All state lives on the native side, so the Java object holds no fields of its own. The native
 * *Impl methods are private and are reached only through the static *Native helpers.
 */
public final class NativeCanvasSettingsGridElement extends NativeObject implements CanvasSettingsGridElement {
    /**
     * Calls the void native method and then returns Unit.INSTANCE, so callers that expect a value
     * get one. The same shape repeats for every void operation in this class.
     */
    private static final Unit addListenerNative(Listener listener, NativeCanvasSettingsGridElement handle) {
        handle.addListenerImpl(listener);
        return Unit.INSTANCE;
    }

    /**
     * Declared native, so if no native implementation is bound when it is first called, the JVM
     * throws UnsatisfiedLinkError.
     */
    private final native void addListenerImpl(Listener listener);

    /**
     * Public static entry that takes the element as its last argument rather than as the receiver.
     * It only forwards to the private helper.
     */
    public static Unit postAddListener(Listener listener, NativeCanvasSettingsGridElement handle) {
        return addListenerNative(listener, handle);
    }

    /**
     * Returns the native result unchanged, with no Unit wrapping.
     */
    public static final String categoryNameNative(GridCategory category, NativeCanvasSettingsGridElement handle) {
        return handle.categoryNameImpl(category);
    }

    private final native String categoryNameImpl(GridCategory category);

    public static String lookupCategoryName(GridCategory category, NativeCanvasSettingsGridElement handle) {
        return categoryNameNative(category, handle);
    }

    private static final Unit editVanishingPointsNative(NativeCanvasSettingsGridElement handle) {
        handle.editVanishingPointsImpl();
        return Unit.INSTANCE;
    }

    private final native void editVanishingPointsImpl();

    public static Unit postEditVanishingPoints(NativeCanvasSettingsGridElement handle) {
        return editVanishingPointsNative(handle);
    }

    /**
     * The pixel array is passed straight through; nothing here checks its length against size.
     */
    private static final boolean previewImageNative(Size size, byte[] pixels, NativeCanvasSettingsGridElement handle) {
        return handle.previewImageImpl(size, pixels);
    }

    private final native boolean previewImageImpl(Size size, byte[] pixels);

    public static boolean postPreviewImage(Size size, byte[] pixels, NativeCanvasSettingsGridElement handle) {
        return previewImageNative(size, pixels, handle);
    }

    private static final Unit removeListenerNative(Listener listener, NativeCanvasSettingsGridElement handle) {
        handle.removeListenerImpl(listener);
        return Unit.INSTANCE;
    }

    private final native void removeListenerImpl(Listener listener);

    public static Unit postRemoveListener(Listener listener, NativeCanvasSettingsGridElement handle) {
        return removeListenerNative(listener, handle);
    }

    public static final Unit setCategoryNative(GridCategory category, NativeCanvasSettingsGridElement handle) {
        handle.setCategoryImpl(category);
        return Unit.INSTANCE;
    }

    private final native void setCategoryImpl(GridCategory category);

    public static Unit postCategory(GridCategory category, NativeCanvasSettingsGridElement handle) {
        return setCategoryNative(category, handle);
    }

    private static final Unit setColorKindNative(CanvasSettingsGridElementColorKind colorKind, NativeCanvasSettingsGridElement handle) {
        handle.setColorKindImpl(colorKind);
        return Unit.INSTANCE;
    }

    private final native void setColorKindImpl(CanvasSettingsGridElementColorKind kind);

    /**
     * The colour int is forwarded unchanged. Nothing on the Java side checks its range or packing.
     */
    public static final Unit setCustomColorNative(int color, NativeCanvasSettingsGridElement handle) {
        handle.setCustomColorImpl(color);
        return Unit.INSTANCE;
    }

    private final native void setCustomColorImpl(int color);

    private static final Unit setOrientationNative(Orientation orientation, NativeCanvasSettingsGridElement handle) {
        handle.setOrientationImpl(orientation);
        return Unit.INSTANCE;
    }

    private final native void setOrientationImpl(Orientation orientation);

    public static final Unit setPresetNative(GridPreset preset, NativeCanvasSettingsGridElement handle) {
        handle.setPresetImpl(preset);
        return Unit.INSTANCE;
    }

    private final native void setPresetImpl(GridPreset preset);

    /**
     * The slider position is not clamped or validated here. Whatever float the caller gives,
     * including NaN, reaches native code as is.
     */
    public static final Unit setSliderPositionNative(CanvasSettingsGridElementDimension dimension, float position, NativeCanvasSettingsGridElement handle) {
        handle.setSliderPositionImpl(dimension, position);
        return Unit.INSTANCE;
    }

    private final native void setSliderPositionImpl(CanvasSettingsGridElementDimension dimension, float position);

    public static final Unit setStringNative(CanvasSettingsGridElementDimension dimension, String string, NativeCanvasSettingsGridElement handle) {
        handle.setStringImpl(dimension, string);
        return Unit.INSTANCE;
    }

    private final native void setStringImpl(CanvasSettingsGridElementDimension dimension, String string);

    private static final CanvasSettingsGridElementState stateNative(NativeCanvasSettingsGridElement handle) {
        return handle.stateImpl();
    }

    private final native CanvasSettingsGridElementState stateImpl();

    private static final Unit toggleConstrainToArtboardNative(NativeCanvasSettingsGridElement handle) {
        handle.toggleConstrainToArtboardImpl();
        return Unit.INSTANCE;
    }

    private final native void toggleConstrainToArtboardImpl();

    public static Unit postToggleConstrainToArtboard(NativeCanvasSettingsGridElement handle) {
        return toggleConstrainToArtboardNative(handle);
    }

    public static final String presetNameNative(GridPreset preset, NativeCanvasSettingsGridElement handle) {
        return handle.presetNameImpl(preset);
    }

    private final native String presetNameImpl(GridPreset preset);

    public static String lookupPresetName(GridPreset preset, NativeCanvasSettingsGridElement handle) {
        return presetNameNative(preset, handle);
    }

    /**
     * This post method and the ones below it forward to the setter helpers declared further up.
     */
    public static Unit postColorKind(CanvasSettingsGridElementColorKind colorKind, NativeCanvasSettingsGridElement handle) {
        return setColorKindNative(colorKind, handle);
    }

    public static Unit postCustomColor(int color, NativeCanvasSettingsGridElement handle) {
        return setCustomColorNative(color, handle);
    }

    public static Unit postOrientation(Orientation orientation, NativeCanvasSettingsGridElement handle) {
        return setOrientationNative(orientation, handle);
    }

    public static Unit postPreset(GridPreset preset, NativeCanvasSettingsGridElement handle) {
        return setPresetNative(preset, handle);
    }

    public static Unit postSliderPosition(CanvasSettingsGridElementDimension dimension, float position, NativeCanvasSettingsGridElement handle) {
        return setSliderPositionNative(dimension, position, handle);
    }

    public static Unit postString(CanvasSettingsGridElementDimension dimension, String string, NativeCanvasSettingsGridElement handle) {
        return setStringNative(dimension, string, handle);
    }

    /**
     * Returns whatever object the native side builds. Nothing on the Java side caches it.
     */
    public static CanvasSettingsGridElementState readState(NativeCanvasSettingsGridElement handle) {
        return stateNative(handle);
    }

    @Override
    public void addListener(Listener listener) {
        // GridListenerFunction gets the same listener for adding and removing. The tag is the only
        // argument that differs: 1 here, 0 in removeListener.
        NativeCallKt.callNative(this, r -> NativeCanvasSettingsGridElement.postAddListener(listener, r));
    }

    @Override
    public String categoryName(GridCategory category) {
        // The cast is unchecked at compile time. If callNative returns anything other than a
        // String or null, a ClassCastException is thrown here. Tag 0 marks the name lookup;
        // setCategory uses tag 1 with the same class.
        return (String) NativeCallKt.callNative(this, r -> NativeCanvasSettingsGridElement.categoryNameNative(category, r));
    }

    @Override
    public void editVanishingPoints() {
        // NativeCanvasAccessorFunction takes no arguments besides the tag. Tags 19, 20 and 21
        // alone tell editVanishingPoints, toggleConstrainToArtboard and state apart.
        NativeCallKt.callNative(this, r -> NativeCanvasSettingsGridElement.postEditVanishingPoints(r));
    }

    @Override
    public boolean previewImage(Size size, byte[] pixels) {
        // The result is cast to Boolean and then unboxed. If callNative returns null, this throws
        // NullPointerException rather than returning false.
        return (Boolean) NativeCallKt.callNative(this, r -> NativeCanvasSettingsGridElement.postPreviewImage(size, pixels, r));
    }

    @Override
    public void removeListener(Listener listener) {
        NativeCallKt.callNative(this, r -> NativeCanvasSettingsGridElement.postRemoveListener(listener, r));
    }

    @Override
    public void setCategory(GridCategory category) {
        NativeCallKt.callNative(this, r -> NativeCanvasSettingsGridElement.setCategoryNative(category, r));
    }

    @Override
    public void setColorKind(CanvasSettingsGridElementColorKind colorKind) {
        // DispatchFunction also carries setOrientation, under tag 12, and single-value calls in
        // the measurements and stylus elements. In all three elements each of its tags is used
        // only once.
        NativeCallKt.callNative(this, r -> NativeCanvasSettingsGridElement.postColorKind(colorKind, r));
    }

    @Override
    public void setCustomColor(int color) {
        // IndexCall carries the raw int colour with tag 18.
        NativeCallKt.callNative(this, r -> NativeCanvasSettingsGridElement.setCustomColorNative(color, r));
    }

    @Override
    public void setOrientation(Orientation orientation) {
        NativeCallKt.callNative(this, r -> NativeCanvasSettingsGridElement.postOrientation(orientation, r));
    }

    @Override
    public void setPreset(GridPreset preset) {
        // Tag 0 marks the setter. presetName reuses PresetCallFunction with tag 1.
        NativeCallKt.callNative(this, r -> NativeCanvasSettingsGridElement.setPresetNative(preset, r));
    }

    @Override
    public String presetName(GridPreset preset) {
        return NativeCallKt.callNative(this, r -> NativeCanvasSettingsGridElement.presetNameNative(preset, r));
    }

    @Override
    public void setSliderPosition(CanvasSettingsGridElementDimension dimension, float position) {
        // SliderCallFunction tag 0 belongs to the grid. The stylus element uses tag 1 for its own
        // slider.
        NativeCallKt.callNative(this, r -> NativeCanvasSettingsGridElement.setSliderPositionNative(dimension, position, r));
    }

    @Override
    public void setString(CanvasSettingsGridElementDimension dimension, String string) {
        // setString shares PairCallFunction with previewImage, which uses tag 6. Tag 5 keeps this
        // call distinct.
        NativeCallKt.callNative(this, r -> NativeCanvasSettingsGridElement.setStringNative(dimension, string, r));
    }

    @Override
    public CanvasSettingsGridElementState state() {
        // The cast assumes callNative returns a CanvasSettingsGridElementState. Any other non-null
        // type fails here with ClassCastException.
        return (CanvasSettingsGridElementState) NativeCallKt.callNative(this, r -> NativeCanvasSettingsGridElement.readState(r));
    }

    @Override
    public void toggleConstrainToArtboard() {
        NativeCallKt.callNative(this, r -> NativeCanvasSettingsGridElement.postToggleConstrainToArtboard(r));
    }
}
