/*
 * Bridges the measurement section of the canvas settings to native code. Each interface method
 * wraps its arguments and a one-byte tag in a function object and passes it, with this element, to
 * NativeCallKt.callNative. Only state() returns a result, which is cast to the state type. The
 * public static post* and readState methods form a second route: they take the element as their
 * last argument and reach the private native *Impl methods through private static *Native helpers.
 * The helpers for void calls return Unit.INSTANCE.
 */
package com.dalvavel.concepts.core.ui;

import com.dalvavel.concepts.core.MeasurementDisplayFormat;
import com.dalvavel.concepts.core.MeasurementDisplayPrecision;
import com.dalvavel.concepts.core.MeasurementDisplayUnits;
import com.dalvavel.concepts.core.MeasurementDrawingScaleShortcut;
import com.dalvavel.concepts.core.MeasurementDrawingScaleSpace;
import com.dalvavel.concepts.core.MeasurementMiscOption;
import com.dalvavel.concepts.core.NativeCallKt;
import com.dalvavel.concepts.core.NativeObject;

import kotlin.Unit;


/**
 * Holds no Java fields. Display, scale and option settings are read and written only through the
 * native methods.
 */
public final class NativeCanvasSettingsMeasurementsElement extends NativeObject implements CanvasSettingsMeasurementsElement {
    /**
     * Calls the native method for its effect and returns Unit.INSTANCE, so the static entry point
     * always yields a value.
     */
    private static final Unit activateShortcutNative(MeasurementDrawingScaleShortcut shortcut, NativeCanvasSettingsMeasurementsElement handle) {
        handle.activateShortcutImpl(shortcut);
        return Unit.INSTANCE;
    }

    private final native void activateShortcutImpl(MeasurementDrawingScaleShortcut shortcut);

    public static Unit postActivateShortcut(MeasurementDrawingScaleShortcut shortcut, NativeCanvasSettingsMeasurementsElement handle) {
        return activateShortcutNative(shortcut, handle);
    }

    /**
     * Listener registration follows the same helper and entry-point pattern as the setters. Java
     * keeps no list of listeners here.
     */
    private static final Unit addListenerNative(Listener listener, NativeCanvasSettingsMeasurementsElement handle) {
        handle.addListenerImpl(listener);
        return Unit.INSTANCE;
    }

    private final native void addListenerImpl(Listener listener);

    public static Unit postAddListener(Listener listener, NativeCanvasSettingsMeasurementsElement handle) {
        return addListenerNative(listener, handle);
    }

    private static final Unit removeListenerNative(Listener listener, NativeCanvasSettingsMeasurementsElement handle) {
        handle.removeListenerImpl(listener);
        return Unit.INSTANCE;
    }

    private final native void removeListenerImpl(Listener listener);

    public static Unit postRemoveListener(Listener listener, NativeCanvasSettingsMeasurementsElement handle) {
        return removeListenerNative(listener, handle);
    }

    private static final Unit setDisplayFormatNative(MeasurementDisplayFormat displayFormat, NativeCanvasSettingsMeasurementsElement handle) {
        handle.setDisplayFormatImpl(displayFormat);
        return Unit.INSTANCE;
    }

    private final native void setDisplayFormatImpl(MeasurementDisplayFormat displayFormat);

    private static final Unit setDisplayPrecisionNative(MeasurementDisplayPrecision displayPrecision, NativeCanvasSettingsMeasurementsElement handle) {
        handle.setDisplayPrecisionImpl(displayPrecision);
        return Unit.INSTANCE;
    }

    private final native void setDisplayPrecisionImpl(MeasurementDisplayPrecision displayPrecision);

    private static final Unit setDisplayUnitsNative(MeasurementDisplayUnits displayUnits, NativeCanvasSettingsMeasurementsElement handle) {
        handle.setDisplayUnitsImpl(displayUnits);
        return Unit.INSTANCE;
    }

    private final native void setDisplayUnitsImpl(MeasurementDisplayUnits displayUnits);

    /**
     * The scale text is passed through unparsed. Any validation or conversion of the string
     * happens on the native side.
     */
    public static final Unit setScaleNative(MeasurementDrawingScaleSpace scaleSpace, String string, NativeCanvasSettingsMeasurementsElement handle) {
        handle.setScaleImpl(scaleSpace, string);
        return Unit.INSTANCE;
    }

    private final native void setScaleImpl(MeasurementDrawingScaleSpace scaleSpace, String string);

    /**
     * Returns the native state object directly, with no Unit wrapping.
     */
    private static final CanvasSettingsMeasurementsElementState stateNative(NativeCanvasSettingsMeasurementsElement handle) {
        return handle.stateImpl();
    }

    private final native CanvasSettingsMeasurementsElementState stateImpl();

    /**
     * Takes the option to toggle and returns Unit.INSTANCE. It is reached from outside only
     * through postToggle.
     */
    private static final Unit toggleNative(MeasurementMiscOption option, NativeCanvasSettingsMeasurementsElement handle) {
        handle.toggleImpl(option);
        return Unit.INSTANCE;
    }

    private final native void toggleImpl(MeasurementMiscOption option);

    /**
     * The post methods from here to the end of the static group only forward to the helpers
     * declared above.
     */
    public static Unit postDisplayFormat(MeasurementDisplayFormat displayFormat, NativeCanvasSettingsMeasurementsElement handle) {
        return setDisplayFormatNative(displayFormat, handle);
    }

    public static Unit postDisplayPrecision(MeasurementDisplayPrecision displayPrecision, NativeCanvasSettingsMeasurementsElement handle) {
        return setDisplayPrecisionNative(displayPrecision, handle);
    }

    public static Unit postDisplayUnits(MeasurementDisplayUnits displayUnits, NativeCanvasSettingsMeasurementsElement handle) {
        return setDisplayUnitsNative(displayUnits, handle);
    }

    public static Unit postScale(MeasurementDrawingScaleSpace scaleSpace, String string, NativeCanvasSettingsMeasurementsElement handle) {
        return setScaleNative(scaleSpace, string, handle);
    }

    /**
     * Calls stateNative each time, so every read goes to native code. Nothing is cached.
     */
    public static CanvasSettingsMeasurementsElementState readState(NativeCanvasSettingsMeasurementsElement handle) {
        return stateNative(handle);
    }

    public static Unit postToggle(MeasurementMiscOption option, NativeCanvasSettingsMeasurementsElement handle) {
        return toggleNative(option, handle);
    }

    @Override
    public void activateShortcut(MeasurementDrawingScaleShortcut shortcut) {
        // Five single-value calls in this class share DispatchFunction. Tags 14 to 18 are the only
        // thing telling them apart, since the value types differ but the class is the same.
        NativeCallKt.callNative(this, r -> NativeCanvasSettingsMeasurementsElement.postActivateShortcut(shortcut, r));
    }

    @Override
    public void addListener(Listener listener) {
        // The listener is wrapped with tag 1 for adding. removeListener builds the same class with
        // tag 0.
        NativeCallKt.callNative(this, r -> NativeCanvasSettingsMeasurementsElement.postAddListener(listener, r));
    }

    @Override
    public void removeListener(Listener listener) {
        NativeCallKt.callNative(this, r -> NativeCanvasSettingsMeasurementsElement.postRemoveListener(listener, r));
    }

    @Override
    public void setDisplayFormat(MeasurementDisplayFormat displayFormat) {
        NativeCallKt.callNative(this, r -> NativeCanvasSettingsMeasurementsElement.postDisplayFormat(displayFormat, r));
    }

    @Override
    public void setDisplayPrecision(MeasurementDisplayPrecision displayPrecision) {
        NativeCallKt.callNative(this, r -> NativeCanvasSettingsMeasurementsElement.postDisplayPrecision(displayPrecision, r));
    }

    @Override
    public void setDisplayUnits(MeasurementDisplayUnits displayUnits) {
        NativeCallKt.callNative(this, r -> NativeCanvasSettingsMeasurementsElement.postDisplayUnits(displayUnits, r));
    }

    @Override
    public void setScale(MeasurementDrawingScaleSpace scaleSpace, String string) {
        // PairCallFunction tag 7 carries both the scale space and the raw string. The grid element
        // uses tags 5 and 6 of this class and the stylus element uses 8.
        NativeCallKt.callNative(this, r -> NativeCanvasSettingsMeasurementsElement.setScaleNative(scaleSpace, string, r));
    }

    @Override
    public CanvasSettingsMeasurementsElementState state() {
        // Tag 22 is this element's state read. The grid's NativeCanvasAccessorFunction calls use
        // 19 to 21. A non-null result of another type throws ClassCastException at this cast.
        return (CanvasSettingsMeasurementsElementState) NativeCallKt.callNative(this, r -> NativeCanvasSettingsMeasurementsElement.readState(r));
    }

    @Override
    public void toggle(MeasurementMiscOption option) {
        // The toggle goes through DispatchFunction with tag 14, the lowest of this class's
        // measurement tags.
        NativeCallKt.callNative(this, r -> NativeCanvasSettingsMeasurementsElement.postToggle(option, r));
    }
}
