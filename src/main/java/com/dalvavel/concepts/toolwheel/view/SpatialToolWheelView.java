/*
 * Hosts a tool wheel centred inside this frame and routes its touches, and those from the separate
 * color wheel, through one gesture detector. setEventListener builds the ToolWheelTouchListener
 * and detector and must run before the first layout that changes position, because onLayout hands
 * the wheel centre to that listener and throws if it is missing. Color wheel events are moved so
 * that their offset from the color wheel centre becomes the same offset from the tool wheel
 * centre. Open or closed state for the color wheel is published as a flow.
 */
package com.dalvavel.concepts.toolwheel.view;

import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.dalvavel.concepts.brushoptions.BrushOption;
import com.dalvavel.concepts.common.LayoutData;
import com.dalvavel.concepts.common.TouchUpGestureDetector;
import com.dalvavel.concepts.toolwheel.R;
import com.dalvavel.concepts.toolwheel.ToolControlsState;
import com.dalvavel.concepts.toolwheel.colorwheel.view.ColorChangeListener;
import com.dalvavel.concepts.toolwheel.colorwheel.view.ColorMenuView;
import com.dalvavel.concepts.toolwheel.positioning.OptionsPositioning;
import com.dalvavel.concepts.toolwheel.touch.DistancesFactory;
import com.dalvavel.concepts.toolwheel.touch.ToolWheelTouchHandler;
import com.dalvavel.concepts.toolwheel.touch.ToolWheelTouchListener;

import kotlinx.coroutines.flow.FlowKt;
import kotlin.math.MathKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.StateFlow;

public final class SpatialToolWheelView extends FrameLayout implements SpatialColorWheelView.TouchTarget {

    private final ToolWheelView toolWheel;

    private final SpatialColorWheelView colorWheel;

    private final ToolControlsState toolControlsState;

    /**
     * Holds whether a palette is currently shown; observers read it through colorWheelOpenFlow.
     */
    private final MutableStateFlow _colorWheelOpen = StateFlowKt.MutableStateFlow(false);

    private final StateFlow colorWheelOpenFlow =
            FlowKt.asStateFlow(_colorWheelOpen);

    /**
     * Null until setEventListener; until then onTouchEvent uses the default View handling.
     */
    private TouchUpGestureDetector gestureDetector = null;

    private ToolWheelTouchListener toolWheelTouchListener = null;

    /**
     * Center of the tool wheel; color wheel touch events are offset to it.
     */
    private final Point wheelCenter = new Point();

    public SpatialToolWheelView(
            Context context,
            ToolWheelView toolWheel,
            SpatialColorWheelView colorWheel,
            ToolControlsState toolControlsState
    ) {
        super(context);
        this.toolWheel = toolWheel;
        this.colorWheel = colorWheel;
        this.toolControlsState = toolControlsState;

        // Centre gravity, so the tool wheel sits centred at its own size.
        final LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;

        addView(toolWheel, layoutParams);

        // Registers this view so the color wheel forwards its touches here.
        colorWheel.setTouchTarget(this);
    }

    public final void brushOption(BrushOption brushOption) {
        toolWheel.setActiveOption(brushOption);
    }

    public final SpatialColorWheelView getColorWheel() {
        return colorWheel;
    }

    public final StateFlow getColorWheelOpenFlow() {
        return colorWheelOpenFlow;
    }

    public final ToolWheelView getToolWheel() {
        return toolWheel;
    }

    /**
     * Moves the event from the color wheel's origin to the tool wheel's center,
     * handles it here and moves it back.
     */
    @Override
    public boolean onColorWheelTouch(MotionEvent motionEvent, int colorWheelLeft, int ignoredColorWheelTop) {
        // The caller passes the color wheel centre. With wheelCenter (300,400) and color wheel
        // centre (500,500), the shift is (-200,-100), so a touch at (520,480) becomes (320,380):
        // 20 right and 20 up of the tool wheel centre, as before.
        float shiftX = wheelCenter.x - colorWheelLeft;
        float shiftY = wheelCenter.y - ignoredColorWheelTop;

        motionEvent.offsetLocation(shiftX, shiftY);
        boolean result = onTouchEvent(motionEvent);
        // Undoes the shift so the caller's event keeps its original coordinates after this call
        // returns.
        motionEvent.offsetLocation(-shiftX, -shiftY);

        return result;
    }

    @Override
    public void onLayout(boolean positionChanged, int left, int top, int right, int bottom) {
        super.onLayout(positionChanged, left, top, right, bottom);

        if (positionChanged) {
            int wheelLeftOffset = toolWheel.getLeft();
            // The drawn wheel centre is relative to the child, so the child's left edge is added
            // to get this frame's coordinates. Vertically the child is centred by gravity, so half
            // the frame height is used.
            int wheelCenterX = wheelLeftOffset + MathKt.roundToInt(toolWheel.drawnWheelCenterX());

            wheelCenter.set(wheelCenterX, getHeight() / 2);
            toolWheel.positionChanged(wheelCenterX, getHeight() / 2, LayoutData.Corner.TopLeft, null);
            final ToolWheelTouchListener listener = toolWheelTouchListener;
            if (listener == null) {
                // Reached if layout happens before setEventListener.
                Intrinsics.throwUninitializedPropertyAccessException("toolWheelTouchListener");
                throw null;
            }
            // Keeps the touch listener's idea of the wheel centre in step with the drawn wheel.
            listener.setPosition(wheelCenterX, getHeight() / 2);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        final TouchUpGestureDetector detector = gestureDetector;
        return detector != null ? detector.onTouchEvent(motionEvent) : super.onTouchEvent(motionEvent);
    }

    public final void openColorWheel(LayoutData.ColorPalette colorPalette) {
        // A null palette is passed through as well, and it marks the wheel as closed below.
        colorWheel.show(colorPalette);
        // Atomically replaces the open state.
        MutableStateFlow stateFlow = _colorWheelOpen;
        MutableStateFlow observableValue;
        Object currentValue;
        do {
            observableValue = stateFlow;
            currentValue = observableValue.getValue();
        } while (!observableValue.compareAndSet(currentValue, colorPalette != null));
    }

    public final void setColorListeners(
            ColorMenuView.ColorMenuToolListener colorMenuToolListener,
            ColorChangeListener colorChangeListener,
            ColorMenuView.ColorMenuPaletteListener colorPaletteListener
    ) {
        colorWheel.setColorListeners(colorMenuToolListener, colorChangeListener, colorPaletteListener);
    }

    public final void setColorWheelAngle(float v) {
        colorWheel.setAngle(v);
    }

    public final void setEventListener(ToolWheelTouchHandler.Events handler, OptionsPositioning optionsPositioning) {
        toolWheel.setEvents(handler);
        // Built from the current geometry of both wheels, so the wheels must already be set up.
        // The last size argument is half of the selected color dimension, used as a radius.
        toolWheelTouchListener = new ToolWheelTouchListener(
                toolControlsState,
                colorWheel.copicWheelGeometry(),
                toolWheel.toolWheelGeometry(),
                DistancesFactory.INSTANCE.createToolWheel(getResources()),
                optionsPositioning,
                getResources().getDimension(R.dimen.selected_color_size) / 2f,
                handler
        );
        // Every touch, from this view or forwarded from the color wheel, goes through this
        // detector to the listener.
        gestureDetector = new TouchUpGestureDetector(getContext(), toolWheelTouchListener, null);
    }

    public final void setSelectedColor(int colorValue) {
        colorWheel.setSelectedColor(colorValue);
    }
}
