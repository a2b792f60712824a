/*
 * Wraps a full-size ColorWheelView and sends its touches to an outside TouchTarget. When the copic
 * color wheel is open, every new gesture that does not start on the color menu button is taken
 * from the child. onTouchEvent then passes each event to the target along with this view's centre.
 * On each layout that changes position, the wheel is re-centred and the stored selected color is
 * applied again.
 */
package com.dalvavel.concepts.toolwheel.view;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.dalvavel.concepts.common.LayoutData;
import com.dalvavel.concepts.toolwheel.ToolControlsState;
import com.dalvavel.concepts.toolwheel.colorwheel.geometry.CopicWheelGeometry;
import com.dalvavel.concepts.toolwheel.colorwheel.view.ColorChangeListener;
import com.dalvavel.concepts.toolwheel.colorwheel.view.ColorMenuView;
import com.dalvavel.concepts.toolwheel.colorwheel.view.ColorWheelView;

/**
 * This class is a wheel that provides color options
 * */

public final class SpatialColorWheelView extends FrameLayout {

    private final ColorWheelView colorWheel;

    private final ToolControlsState toolControlsState;

    /**
     * Set by the owning tool wheel view; while null, touches fall back to the default View
     * handling.
     */
    private TouchTarget touchTarget = null;

    /**
     *  Re-applied to the color wheel on layout.
     * */
    private int selectedColor;

    public SpatialColorWheelView(Context context, ColorWheelView colorWheel, ToolControlsState toolControlsState) {
        super(context);
        this.colorWheel = colorWheel;
        this.toolControlsState = toolControlsState;
        // The wheel fills this frame, so its centre is the frame centre.
        addView(colorWheel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public final CopicWheelGeometry copicWheelGeometry() {
        return colorWheel.copicWheelGeometry();
    }

    public final TouchTarget getTouchTarget() {
        return touchTarget;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Intercepts only on ACTION_DOWN; once the down is taken, the rest of that gesture comes
        // to onTouchEvent here and never reaches the color wheel. Touches on the menu button are
        // left to the child.
        return motionEvent.getAction() == MotionEvent.ACTION_DOWN
                && toolControlsState.isCopicColorWheelOpen()
                && !colorWheel.touchInsideColorMenuButton(this, (int)motionEvent.getX(), (int)motionEvent.getY());
    }

    @Override
    public void onLayout(boolean positionChanged, int left, int top, int right, int bottom) {
        super.onLayout(positionChanged, left, top, right, bottom);

        if (positionChanged) {
            // Puts the wheel at the frame centre, the same point onTouchEvent passes as the
            // origin.
            colorWheel.setPosition(getWidth() / 2, getHeight() / 2, false, false);
            colorWheel.setSelectedColor(selectedColor);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        final TouchTarget target = touchTarget;
        // The centre of this view is passed as the origin, which the target uses to shift
        // coordinates into its own space.
        return target != null
                ? target.onColorWheelTouch(motionEvent, getWidth() / 2, getHeight() / 2)
                : super.onTouchEvent(motionEvent);
    }

    public final void setAngle(float angle) {
        colorWheel.setAngle(angle);
    }

    public final void setColorListeners(
            ColorMenuView.ColorMenuToolListener colorMenuToolListener,
            ColorChangeListener colorChangeListener,
            ColorMenuView.ColorMenuPaletteListener colorPaletteListener
    ) {
        colorWheel.setColorListeners(colorMenuToolListener, colorChangeListener, colorPaletteListener);
    }

    public final void setSelectedColor(int selectedColor) {
        // Kept so onLayout can apply it again after the wheel is repositioned.
        this.selectedColor = selectedColor;

        colorWheel.setSelectedColor(selectedColor);
    }

    public final void setTouchTarget(TouchTarget touchTarget) {
        this.touchTarget = touchTarget;
    }

    public final void show(LayoutData.ColorPalette colorPalette) {
        colorWheel.show(colorPalette, false);
    }

    public interface TouchTarget {
        /**
         * Return true if event handled
         */
        boolean onColorWheelTouch(MotionEvent motionEvent, int originX, int originY);
    }
}
