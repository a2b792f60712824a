/*
 * Builds the vertical strip of brush option controls: three option buttons for size, opacity and
 * smoothing, with a selected-colour swatch stacked below them. Each option button gets its own
 * gesture detector whose listener reports back to this view through the UserEvents methods. This
 * view then forwards taps, scrolls and long taps to the single external Listener. Long-tap
 * coordinates are shifted into the parent's space on the way out. The background is drawn only
 * after setSide has supplied a side, and setThemeColors redraws it whenever the colour changes.
 */
package com.dalvavel.concepts.toolwheel.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.dalvavel.concepts.brushoptions.BrushOption;
import com.dalvavel.concepts.common.R;
import com.dalvavel.concepts.drawable.RoundRectColorDrawable;
import com.dalvavel.concepts.toolwheel.brushoptions.view.ToolBrushOptionsView;
import com.dalvavel.concepts.toolwheel.touch.Distances;
import com.dalvavel.concepts.toolwheel.touch.DistancesFactory;
import com.dalvavel.concepts.toolwheel.touch.SlideAction;
import com.dalvavel.concepts.toolwheel.touch.ToolBarOptionButtonListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class ToolBarButtonOptionsView extends LinearLayout implements
        ToolBrushOptionsView,
        ToolBarOptionButtonListener.UserEvents {

    /**
     * Corner radius passed to every RoundRectColorDrawable built by updateBackground.
     */
    private final float backgroundRadius = getResources().getDimension(R.dimen.rounded_clip_radius);

    // Last touch-down position inside the selected color view, used to place the long-tap target.
    private final Point selectedColorTouchOffset = new Point();

    private final ToolBarOptionView sizeButton;

    private final ToolBarOptionView opacityButton;

    private final ToolBarOptionView smoothingButton;

    private int bgColor;

    /**
     * Nullable on purpose: null means no side has been set yet, so updateBackground draws nothing
     * and the first setSide call always counts as a change.
     */
    private Boolean side;
    private final ToolBarOptionSelectedColorView selectedColor;
    private Listener listener;

    public final Listener getListener() {
        return this.listener;
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    public final ToolBarOptionSelectedColorView selectedColor() {
        return this.selectedColor;
    }

    /**
     * The three option buttons without the colour swatch, used where only ToolBarOptionView calls
     * apply, such as theme colours.
     */
    private final List<ToolBarOptionView> allOptions;

    /**
     * Every child in stacking order; the constructor adds them top to bottom from this list.
     */
    private final List<View> buttons;

    private final void updateBackground() {
        // Until setSide has run, the background is left untouched, so a colour set earlier by
        // setThemeColors only shows once a side is known.
        Boolean side = this.side;
        if (side != null) {
            boolean sideValue = side;
            // The two boolean arguments are always opposite, so flipping the side swaps which of
            // the two flags is set.
            this.setBackground(new RoundRectColorDrawable(this.bgColor, backgroundRadius, sideValue, !sideValue));
        }

    }

    @Override
    public void setOptionsStates(boolean sizeEnabled, boolean opacityEnabled, boolean smoothingEnabled) {
        this.sizeButton.setEnabled(sizeEnabled);
        this.opacityButton.setEnabled(opacityEnabled);
        this.smoothingButton.setEnabled(smoothingEnabled);
    }

    public final void setSide(boolean side) {
        // Boxed comparison against the nullable field, so a repeat of the same side skips
        // rebuilding the drawable.
        if (!Objects.equals(this.side, side)) {
            this.side = side;
            this.updateBackground();
        }

    }

    public final void setThemeColors(int bgColor, boolean isDarkMode) {
        this.bgColor = bgColor;
        this.updateBackground();
        Iterator<ToolBarOptionView> iterator = allOptions.iterator();

        while (iterator.hasNext()) {
            iterator.next().setThemeColors(isDarkMode);
        }

    }

    public final void setActiveColor(int color) {
        this.selectedColor.setColor(color);
    }

    private boolean onSelectedColorTouch(View v, MotionEvent event) {
        // Only the press position is recorded; the long-click callback later reads it, because
        // View.OnLongClickListener gets no coordinates.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.selectedColorTouchOffset.set((int) event.getX(), (int) event.getY());
        }
        // Returning false leaves the event unconsumed, so the view's own click and long-click
        // handling still runs.
        return false;
    }

    private boolean onSelectedColorLongClick(View v) {
        // Turns the press offset into this view's coordinates; optionLongTapped then adds this
        // view's own offset. For example, a press at (10, 12) on a swatch at left 0, top 120,
        // inside a strip at left 40, top 200, reaches the listener as (50, 332).
        this.optionLongTapped(this.selectedColorTouchOffset.x + this.selectedColor.getLeft(), this.selectedColorTouchOffset.y + this.selectedColor.getTop());
        return true;
    }

    private void onSelectedColorClick(View v) {
        Listener listener = this.listener;
        if (listener != null) {
            listener.colorTapped();
        }

    }

    @Override
    public void optionLongTapped(int x, int y) {
        ToolBarOptionButtonListener.UserEvents listener = this.listener;
        if (listener != null) {
            // Shifts coordinates from this view's space into its parent's by adding this view's
            // left and top edges.
            listener.optionLongTapped(this.getLeft() + x, this.getTop() + y);
        }

    }

    @Override
    public void optionTapped(BrushOption option) {
        Listener listener = this.listener;
        if (listener != null) {
            listener.optionTapped(option);
        }

    }

    @Override
    public void optionScrolled(BrushOption option, float delta, SlideAction action) {
        Listener listener = this.listener;
        if (listener != null) {
            listener.optionScrolled(option, delta, action);
        }

    }

    @Override
    public void setStrokeSmoothing(String value) {
        this.smoothingButton.setValue(value);
    }

    @Override
    public void setStrokeWidth(String value) {
        this.sizeButton.setValue(value);
    }

    @Override
    public void setStrokeOpacity(String value) {
        this.opacityButton.setValue(value);
    }

    @Override
    public void setActiveOption(BrushOption option) {
        this.opacityButton.setSelected(this.opacityButton.getBrushOption() == option);
        this.sizeButton.setSelected(this.sizeButton.getBrushOption() == option);
        this.smoothingButton.setSelected(this.smoothingButton.getBrushOption() == option);
    }


    public ToolBarButtonOptionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        sizeButton = new ToolBarOptionView(context, BrushOption.Size);
        opacityButton = new ToolBarOptionView(context, BrushOption.Opacity);
        smoothingButton = new ToolBarOptionView(context, BrushOption.Smoothing);
        allOptions = Arrays.asList(
                sizeButton,
                opacityButton,
                smoothingButton
        );
        // Clips the children to the view's outline, so the rounded background also trims the
        // buttons at the corners.
        this.setClipToOutline(true);
        this.setOrientation(VERTICAL);
        this.selectedColor = new ToolBarOptionSelectedColorView(context);
        // The order here is the vertical order on screen: size, opacity, smoothing, then the
        // colour swatch.
        buttons = new ArrayList<>(Arrays.<View>asList(sizeButton, opacityButton, smoothingButton, selectedColor));
        Resources resources = this.getResources();
        Distances distances = DistancesFactory.INSTANCE.createToolBar(resources);

        // All three detectors share one Distances instance and report to this view, tagged with
        // their own BrushOption.
        sizeButton.setGestureDetector(new ToolBarGestureDetector(context, new ToolBarOptionButtonListener(BrushOption.Size, distances, this), null));
        opacityButton.setGestureDetector(new ToolBarGestureDetector(context, new ToolBarOptionButtonListener(BrushOption.Opacity, distances, this), null));
        smoothingButton.setGestureDetector(new ToolBarGestureDetector(context, new ToolBarOptionButtonListener(BrushOption.Smoothing, distances, this), null));

        this.selectedColor.setOnClickListener(this::onSelectedColorClick);
        // The touch listener must be set alongside the long-click listener so the press offset is
        // recorded before a long click fires.
        this.selectedColor.setOnTouchListener(this::onSelectedColorTouch);
        this.selectedColor.setOnLongClickListener(this::onSelectedColorLongClick);

        int cellSize = this.getResources().getDimensionPixelSize(com.dalvavel.concepts.toolwheel.R.dimen.toolbar_button_cell_size);
        Iterator<View> iterator = buttons.iterator();

        while (iterator.hasNext()) {
            View button = iterator.next();
            // Every cell spans the full width and is cellSize tall.
            this.addView(button, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, cellSize));
        }

        // Clears the will-not-draw flag so the layout's own draw pass runs and is not skipped.
        this.setWillNotDraw(false);
    }

    public interface Listener extends ToolBarOptionButtonListener.UserEvents {
        void colorTapped();
    }
}
