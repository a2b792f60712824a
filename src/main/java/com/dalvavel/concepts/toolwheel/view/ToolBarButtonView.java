/*
 * Shows one tool slot on the toolbar: the tool's icon, an optional size label, a colour strip and
 * overlays for the active and hover states. It can instead appear as an add button. setToolState
 * and setAsAddButton choose the mode and record it in the isAddTool, isMonoToolColor and
 * isActiveTool flags. setSlotBackground reads those flags, so a later theme change picks the
 * matching icon tint. Touches go through a GestureDetector whose listener reports taps and long
 * presses to the Listener, with long-press points given in the parent's coordinates. setSide
 * mirrors the horizontal constraints so the colour strip sits on the chosen edge.
 */
package com.dalvavel.concepts.toolwheel.view;

import android.animation.LayoutTransition;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.dalvavel.concepts.extensions.ColorXKt;
import com.dalvavel.concepts.toolwheel.R;
import com.dalvavel.concepts.toolwheel.databinding.ToolbarButtonContentBinding;
import com.dalvavel.concepts.view.extensions.ConstraintLayoutXKt;
import com.dalvavel.concepts.view.extensions.ViewXKt;

import androidx.core.graphics.ColorUtils;

public final class ToolBarButtonView extends ConstraintLayout {

    private Listener listener;
    /**
     * Assigned in the constructor; onTouchEvent relies on it being non-null.
     */
    private GestureDetector detector;
    private final ToolbarButtonContentBinding binding;
    private int bgColor;
    private boolean useLightText;
    private boolean side;
    private boolean isMonoToolColor;
    private boolean isAddTool;
    private boolean isActiveTool;
    /**
     * Kept so setSlotBackground can remix the icon tint against a new background without the
     * caller passing the colour again.
     */
    private int currentColor;
    private final int textColorDark;
    private final int textColorLight;

    public final Listener getListener() {
        return this.listener;
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onHoverEvent(MotionEvent event) {
        View changeToolHover = binding.toolHover;
        // The hover overlay shows on every hover event and is hidden only when the pointer leaves.
        ViewXKt.hidden(changeToolHover, event.getAction() == MotionEvent.ACTION_HOVER_EXIT);
        return super.onHoverEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector gets every event first; because the listener's onDown returns true, it
        // claims the whole gesture.
        if (detector.onTouchEvent(event)) return true;

        return super.onTouchEvent(event);
    }

    public final void setSide(boolean side) {
        // The field starts out false, so a first call with false keeps the inflated layout as it
        // is.
        if (side != this.side) {
            this.side = side;
            // The new constraint set is cloned from the current layout, so only the horizontal
            // links of the three children change.
            ConstraintSet constraintSet = createLayout(side);
            constraintSet.applyTo(this);
        }

    }

    private final ConstraintSet createLayout(boolean side) {
        // true pins the colour strip to the end edge, with size and icon centred in the space
        // before it; false mirrors this, pinning the colour strip to the start edge.
        if (side) {
            ConstraintSet layout = new ConstraintSet();
            layout.clone(this);
            // The old horizontal links are cleared first so the new connections don't sit
            // alongside the mirrored ones.
            ConstraintLayoutXKt.clearHorz(layout, R.id.toolColor, R.id.toolSize, R.id.toolIcon);
            layout.connect(R.id.toolColor, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            layout.connect(R.id.toolSize, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            layout.connect(R.id.toolSize, ConstraintSet.END, R.id.toolColor, ConstraintSet.START);
            layout.connect(R.id.toolIcon, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            layout.connect(R.id.toolIcon, ConstraintSet.END, R.id.toolColor, ConstraintSet.START);
            return layout;
        } else {
            ConstraintSet layout = new ConstraintSet();
            layout.clone(this);
            ConstraintLayoutXKt.clearHorz(layout, R.id.toolColor, R.id.toolSize, R.id.toolIcon);
            layout.connect(R.id.toolColor, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            layout.connect(R.id.toolSize, ConstraintSet.START, R.id.toolColor, ConstraintSet.END);
            layout.connect(R.id.toolSize, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            layout.connect(R.id.toolIcon, ConstraintSet.START, R.id.toolColor, ConstraintSet.END);
            layout.connect(R.id.toolIcon, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            return layout;
        }
    }

    public final void setToolState(final String sizeText, final int currentColor, final Bitmap bitmap, final boolean isEnabled, final boolean isActiveTool, final boolean isMonoToolColor) {
        this.isMonoToolColor = isMonoToolColor;
        // Leaves add-button mode, so later calls to setSlotBackground use the mono or mixed tint
        // rather than the add tint.
        isAddTool = false;
        this.isActiveTool = isActiveTool;
        this.currentColor = currentColor;
        TextView toolSize = binding.toolSize;
        ViewXKt.visible(toolSize, sizeText != null);
        // A null size hides the label and also empties its text, so no old value can show again.
        binding.toolSize.setText(sizeText == null ? "" : sizeText);
        binding.toolIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        binding.toolIcon.setImageBitmap(bitmap);
        float alpha = 1.0f;
        if (!isEnabled) {
            // A disabled tool dims its icon and label to 40% opacity but is still drawn.
            alpha = 0.4f;
        }

        binding.toolIcon.setAlpha(alpha);
        binding.toolSize.setAlpha(alpha);
        View toolColor = binding.toolColor;
        // The colour strip and the active overlay appear only for the active tool.
        ViewXKt.hidden(toolColor, !isActiveTool);
        View toolActive = binding.toolActive;
        ViewXKt.hidden(toolActive, !isActiveTool);
        // The tool colour is mixed with the slot background; the same mixed value tints the icon
        // and fills the colour strip.
        int mixedColor = ColorUtils.compositeColors(this.currentColor, bgColor);
        if (isMonoToolColor) {
            updateMonoIconColorFilter(bgColor);
        } else {
            updateIconColorFilter(mixedColor);
        }

        updateTextColor(this.isActiveTool, bgColor);
        binding.toolColor.setBackgroundColor(mixedColor);
        invalidate();
    }

    private final void updateTextColor(boolean bold, int background) {
        TextView toolSize = binding.toolSize;
        toolSize.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        // The text colour is chosen by the background's lightness: dark text on a light
        // background, light text on a dark one.
        toolSize.setTextColor(ColorXKt.lightColor(background) ? textColorDark : textColorLight);
    }

    private final void updateIconColorFilter(int color) {
        binding.toolIcon.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
    }

    private final void updateMonoIconColorFilter(int background) {
        binding.toolIcon.setColorFilter(new PorterDuffColorFilter(ColorXKt.lightColor(background) ? this.textColorDark : this.textColorLight, PorterDuff.Mode.SRC_ATOP));
    }

    private final void updateAddIconColorFilter(int background) {
        binding.toolIcon.setColorFilter(new PorterDuffColorFilter(ColorXKt.lightColor(background) ? this.textColorDark : this.textColorLight, PorterDuff.Mode.SRC_ATOP));
        // The add icon is faded to 35% opacity on top of its contrast tint.
        binding.toolIcon.setAlpha(0.35F);
    }

    public final void setAsAddButton() {
        isActiveTool = false;
        isMonoToolColor = false;
        isAddTool = true;
        // Reset so that no colour is left over for setSlotBackground to remix.
        currentColor = 0;
        TextView toolSize = binding.toolSize;
        ViewXKt.visible(toolSize, false);
        View toolActive = binding.toolActive;
        ViewXKt.visible(toolActive, false);
        View toolColor = binding.toolColor;
        ViewXKt.visible(toolColor, false);
        ImageView toolIcon = binding.toolIcon;
        ViewXKt.visible(toolIcon, true);
        binding.toolIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        binding.toolIcon.setImageDrawable(this.getContext().getDrawable(com.dalvavel.concepts.common.R.drawable.ic_add_tool));
        updateAddIconColorFilter(bgColor);
        invalidate();
    }

    public final void setSlotBackground(int bgColor, int accentColor, boolean useLightText) {
        this.bgColor = bgColor;
        // Alpha 127 makes the active overlay roughly half-opaque; the hover overlay at alpha 100
        // is a bit fainter.
        binding.toolActive.setBackgroundColor(ColorXKt.alpha(accentColor, 127));
        binding.toolHover.setBackgroundColor(ColorXKt.alpha(accentColor, 100));
        setBackground(new ColorDrawable(bgColor));
        this.useLightText = useLightText;
        updateTextColor(isActiveTool, this.bgColor);
        // Mono is checked before add mode; setAsAddButton clears isMonoToolColor, so the two never
        // both apply.
        if (isMonoToolColor) {
            updateMonoIconColorFilter(this.bgColor);
        } else if (isAddTool) {
            updateAddIconColorFilter(this.bgColor);
        } else {
            updateIconColorFilter(ColorUtils.compositeColors(currentColor, this.bgColor));
        }

        invalidate();
    }

    /**
     * Built in a field initializer, which runs before the constructor body, so it is already set
     * when the detector is created there.
     */
    private final GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        public boolean onSingleTapUp(MotionEvent event) {
            Listener listener = getListener();
            if (listener != null) {
                listener.buttonTapped(ToolBarButtonView.this);
            }

            // Consumes the single tap so it is not reported twice.
            return true;
        }

        public boolean onDown(MotionEvent event) {
            // Returning true on down is what lets the detector go on to see the rest of the
            // gesture, including taps and long presses.
            return true;
        }

        public boolean onDoubleTapEvent(MotionEvent event) {
            // The second tap of a double tap is reported as a normal tap when it is released, so
            // quick repeated taps are not lost.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                Listener listener = getListener();
                if (listener != null) {
                    listener.buttonTapped(ToolBarButtonView.this);
                }
                return true;
            }

            return super.onDoubleTapEvent(event);
        }

        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
            ToolBarButtonView.Listener listener = getListener();
            if (listener != null) {
                // The event is relative to this view; adding its left and top edges gives the
                // point in the parent's coordinates.
                listener.buttonLongTapped(getLeft() + (int) e.getX(), getTop() + (int) e.getY());
            }

        }
    };

    public ToolBarButtonView(Context context) {
        super(context);
        this.binding = ToolbarButtonContentBinding.inflate(LayoutInflater.from(context), this);
        LayoutTransition transition;
        transition = new LayoutTransition();
        // Animates child visibility changes, such as the label or colour strip appearing, over 200
        // ms.
        transition.setDuration(200L);
        this.setLayoutTransition(transition);
        this.textColorDark = context.getColor(R.color.tool_wheel_pt_size_text);
        this.textColorLight = context.getColor(R.color.tool_wheel_pt_size_text_light);
        this.setWillNotDraw(false);
        this.detector = new GestureDetector(context, gestureListener);
    }

    public interface Listener {
        void buttonTapped(View view);

        void buttonLongTapped(int x, int y);
    }
}
