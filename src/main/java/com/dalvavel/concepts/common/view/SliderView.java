/*
 * Draws a horizontal slider track with one or more draggable handles, optional divider ticks and a
 * thick segment marking the selected range, and reports handle positions as fractions from 0 to 1.
 * Touch events pick the handle nearest the finger and turn the x coordinate into a fraction. Once
 * the finger moves past half the system touch slop, a main-looper Handler reports changes at most
 * once per 16 ms. The percentages and handles lists are parallel by index, and handle bounds are
 * filled in during onDraw once the view has a size. Callers can also drive handle 0 in code
 * through startSliderMove, moveSliderBy and endSliderMove.
 */
package com.dalvavel.concepts.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.dalvavel.concepts.common.R;
import com.dalvavel.concepts.extensions.FloatXKt;
import com.dalvavel.concepts.extensions.ResourcesXKt;
import com.dalvavel.concepts.view.ContextXKt;
import com.dalvavel.concepts.view.StylingKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.math.MathKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.IntIterator;
import kotlin.ranges.RangesKt;
import kotlin.collections.CollectionsKt;
import unnamed.ProtoKeyDispatcher;

public final class SliderView extends View {

    public static final int $stable = 8;

    private final int handleHeight;

    private final int handleWidth;

    /**
     * Number of handles, from the handleCount attribute with a default of 1; it also divides
     * handleHeight in the constructor, so a value of 0 fails there with integer division by zero.
     */
    private final int handleCount;

    private final float sliderHeight;

    private final int dividerHeight;

    private final float sliderStrokeWidth;

    /**
     * Fraction of the active handle as of the latest touch event, read both by the delayed sender
     * and by the final report on up or cancel.
     */
    private float percentage;

    /**
     * Last fraction the throttled sender passed to the listener; it starts at -1, so the first
     * queued send always differs from it.
     */
    private float lastSentPercentage;

    /**
     * Baseline for moveSliderBy; -1 means no move driven from code is in progress.
     */
    private float slideStartPercentage;

    /**
     * Largest horizontal distance, 24 dp in pixels, between a touch-down and a handle centre for
     * that handle to be grabbed.
     */
    private final int touchDistance;

    private final float scaledTouchSlop;

    private float touchDownX;

    private boolean trackingTouch;

    /**
     * Index of the handle being dragged, or -1 when none is.
     */
    private int activeHandleIndex;

    private boolean showHandles;

    private final Paint sliderPaint;

    private final Paint sliderThickPaint;

    /**
     * Divider positions as fractions of the track length.
     */
    private float[] dividers;

    /**
     * Entry i is drawn at percentages[i]; the list is shorter than percentages if
     * pickHandleDrawable returned null for some index.
     */
    private final List<Drawable> handles;

    private final List<Float> percentages;

    private ChangeListener changeListener;

    private final Handler valueSenderHandler;

    public SliderView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Half the platform touch slop, so a drag starts after a smaller movement than the system
        // default.
        this.scaledTouchSlop = ((float) ViewConfiguration.get(context).getScaledTouchSlop()) / 2.0f;
        this.touchDistance = ResourcesXKt.dpToPx(24);
        this.sliderPaint = new Paint(1);
        this.sliderThickPaint = new Paint();
        this.dividers = new float[0];
        this.handles = new ArrayList();
        this.percentages = new ArrayList();
        this.activeHandleIndex = -1;
        this.lastSentPercentage = -1.0f;
        this.showHandles = true;
        // Sends throttled percentage updates while a handle is being dragged
        this.valueSenderHandler = new Handler(Looper.getMainLooper(), message -> dispatchValueSenderMessage(this, message));
        this.sliderPaint.setStyle(Paint.Style.STROKE);
        this.sliderThickPaint.setStyle(Paint.Style.STROKE);
        // Each attribute falls back to a resource dimension; the TypedArray stays open until after
        // setThemeColors and is recycled last.
        TypedArray attributes = context.obtainStyledAttributes(attributeSet, R.styleable.SliderView);
        this.sliderHeight = attributes.getDimension(R.styleable.SliderView_sliderHeight, context.getResources().getDimension(R.dimen.slider_height));
        this.dividerHeight = attributes.getDimensionPixelSize(R.styleable.SliderView_dividerHeight, context.getResources().getDimensionPixelSize(R.dimen.slider_divider_height));
        this.handleCount = attributes.getInteger(R.styleable.SliderView_handleCount, 1);
        // One 0 entry per handle, so every handle starts at the left end.
        int handleTotal = CollectionsKt.count(RangesKt.until(0, this.handleCount));
        for (int i = 0; i < handleTotal; i++) {
            this.percentages.add(Float.valueOf(0.0f));
        }
        this.handleHeight = attributes.getDimensionPixelSize(R.styleable.SliderView_handleSize, context.getResources().getDimensionPixelSize(R.dimen.slider_handle_height));
        // The handle height is divided among the handles, plus one pixel: height 40 with two
        // handles gives handles 21 px wide.
        this.handleWidth = (this.handleHeight / this.handleCount) + 1;
        this.sliderStrokeWidth = attributes.getDimension(R.styleable.SliderView_strokeWidth, context.getResources().getDimension(R.dimen.options_panel_slider_width_vert));
        this.sliderPaint.setStrokeWidth(this.sliderStrokeWidth);
        // The selected range is drawn 2.5 times as thick as the base track.
        this.sliderThickPaint.setStrokeWidth(2.5f * this.sliderStrokeWidth);
        // Builds the handle drawables, so it must run after handleCount is read, because
        // createHandles loops over that count.
        setThemeColors(!ContextXKt.isDarkMode(context));
        attributes.recycle();
        this.slideStartPercentage = -1.0f;
    }

    // Entry point used by the value sender handler's callback
    public static boolean dispatchValueSenderMessage(SliderView view, Message message) {
        return valueSenderHandler$lambda$0(view, message);
    }

    /**
     * Runs on the main looper when the delayed message fires and reports the current fraction only
     * if it changed since the last send, so a finger held still sends nothing new. Returning true
     * marks the message as handled.
     */
    private static final boolean valueSenderHandler$lambda$0(SliderView this$0, Message it) {
        float newPercent = this$0.percentage;
        if (newPercent != this$0.lastSentPercentage) {
            this$0.lastSentPercentage = newPercent;
            ChangeListener listener = this$0.changeListener;
            if (listener != null) {
                listener.onPercentChanged(this$0, this$0.activeHandleIndex, newPercent, true);
            }
        }
        return true;
    }

    /**
     * Replaces every handle drawable, so the new ones have empty bounds until onDraw positions
     * them again. The view is set as the callback so drawable invalidations reach
     * invalidateDrawable, and each handle gets the same state set it returns to when a drag ends.
     */
    private final void createHandles(boolean lightMode) {
        this.handles.clear();
        int handleTotal = CollectionsKt.count(RangesKt.until(0, this.handleCount));
        for (int index = 0; index < handleTotal; index++) {
            Drawable handle = pickHandleDrawable(lightMode, index, this.handleCount);
            if (handle != null) {
                handle.setCallback(this);
                handle.setState(new int[]{android.R.attr.state_pressed});
                this.handles.add(handle);
            }
        }
    }

    /**
     * Two handles get separate left and right icons tinted with the text color; any other count
     * uses one shared handle drawable chosen by light or dark theme.
     */
    private final Drawable pickHandleDrawable(boolean lightMode, int handleIndex, int totalHandles) {
        if (totalHandles != 2) {
            return getContext().getDrawable(lightMode ? R.drawable.option_slider_handle_pressed_light : R.drawable.option_slider_handle_pressed_dark);
        }
        Drawable drawable = getContext().getDrawable(handleIndex == 0 ? R.drawable.ic_slider_handle_left : R.drawable.ic_slider_handle_right);
        Context context = getContext();
        drawable.setTint(StylingKt.conceptsText(context, lightMode));
        return drawable;
    }

    /**
     * Only the first and last handles are changed; with more than one handle, a gap of 0.03 keeps
     * them from crossing. With [0.2, 0.5] and active index 1, a request of 0.1 becomes max(0.1,
     * 0.23) = 0.23. An index of -1 matches neither branch and leaves the list unchanged.
     */
    private final void setActivePercentage(float newPercentage) {
        if (this.activeHandleIndex == 0) {
            this.percentages.set(this.activeHandleIndex, this.percentages.size() > 1 ? Math.min(newPercentage, this.percentages.get(1).floatValue() - 0.03f) : newPercentage);
        } else if (this.activeHandleIndex == this.percentages.size() - 1) {
            List<Float> list = this.percentages;
            int i = this.activeHandleIndex;
            list.set(i, this.percentages.size() > 1 ? Math.max(newPercentage, this.percentages.get(i - 1).floatValue() + 0.03f) : newPercentage);
        }
    }

    /**
     * Maps a fraction onto the width left after one handle, so the handle stays inside the view:
     * width 200 with handleWidth 21 puts 0.5 at left 89 (179 * 0.5 truncated) and right 110,
     * centred vertically. Does nothing while the width is still 0.
     */
    private final void setHandleBounds(int handle, float newPercentage) {
        if (getWidth() > 0) {
            float bounds = (((float) getWidth()) - ((float) this.handleWidth)) * newPercentage;
            int top = (getHeight() - this.handleHeight) / 2;
            this.handles.get(handle).setBounds((int) bounds, top, (int) (((float) this.handleWidth) + bounds), this.handleHeight + top);
        }
    }

    private final boolean validPercentage(int handle, float newPercentage) {
        boolean valid = true;
        Iterator iterator = RangesKt.until(0, this.percentages.size()).iterator();
        int index = 0;
        while (iterator.hasNext()) {
            int value = ((IntIterator) iterator).nextInt();
            if (handle != index && (index < handle) == (newPercentage <= ((float) value))) {
                valid = false;
            }
            index++;
        }
        return valid;
    }

    /**
     * Begins a drag of handle 0 from code: it becomes the active handle, its current fraction is
     * the baseline, and its drawable takes the same negated state used while a touch drag is
     * tracked.
     */
    public final void startSliderMove() {
        this.activeHandleIndex = 0;
        this.slideStartPercentage = this.percentages.get(0).floatValue();
        this.handles.get(0).setState(new int[]{-android.R.attr.state_pressed});
        ChangeListener listener = this.changeListener;
        if (listener != null) {
            listener.onSliderStart(this, 0);
        }
    }

    /**
     * Moves the active handle, which startSliderMove sets to 0, to baseline plus ratio, passed
     * through FloatXKt.bounded with limits 0 and 1 and then through the 0.03 gap rule. Baseline
     * 0.4 with ratio 0.25 asks for 0.65. If no move is active it starts one first. The listener
     * gets the stored value, which can differ from the request.
     */
    public final void moveSliderBy(float ratio) {
        if (this.slideStartPercentage == -1.0f) {
            startSliderMove();
        }
        setActivePercentage(FloatXKt.bounded(this.slideStartPercentage + ratio, 0.0f, 1.0f));
        ChangeListener listener = this.changeListener;
        if (listener != null) {
            listener.onPercentChanged(this, 0, this.percentages.get(0).floatValue(), true);
        }
        this.handles.get(0).setState(new int[]{-android.R.attr.state_pressed});
    }

    /**
     * Ends a drag driven from code: it restores handle 0's state, sends a final report with
     * isActive false and resets the baseline to -1, so the next moveSliderBy starts fresh.
     */
    public final void endSliderMove() {
        this.handles.get(0).setState(new int[]{android.R.attr.state_pressed});
        ChangeListener listener = this.changeListener;
        if (listener != null) {
            listener.onPercentChanged(this, 0, this.percentages.get(0).floatValue(), false);
        }
        this.slideStartPercentage = -1.0f;
    }

    public final ChangeListener getChangeListener() {
        return this.changeListener;
    }

    public final void setChangeListener(ChangeListener listener) {
        this.changeListener = listener;
    }

    /**
     * Copies the fractions into dividers, reusing the array when the count matches; it does not
     * call invalidate, so new ticks show on the next draw.
     */
    public final void setDividers(List<Float> values) {
        if (this.dividers.length != values.size()) {
            this.dividers = new float[values.size()];
        }
        int i = 0;
        int size = values.size();
        while (i < size) {
            this.dividers[i] = values.get(i).floatValue();
            i++;
        }
    }

    /**
     * Stores the fraction and moves handle x only when validPercentage accepts the value;
     * otherwise both the fraction and the bounds stay as they were.
     */
    public final void setHandlePosition(int x, float newPercentage) {
        if (validPercentage(x, newPercentage)) {
            this.percentages.set(x, Float.valueOf(newPercentage));
            setHandleBounds(x, newPercentage);
            invalidate();
        }
    }

    public final void showHandle(boolean showHandle) {
        this.showHandles = showHandle;
        invalidate();
    }

    /**
     * Recreates the handles, then tints them and the thick paint with the text color, while the
     * base track uses the subdued color.
     */
    public final void setThemeColors(boolean lightMode) {
        createHandles(lightMode);
        Context context = getContext();
        int handleColor = StylingKt.conceptsText(context, lightMode);
        int sliderColor = StylingKt.conceptsSubdued(context, lightMode);
        this.sliderPaint.setColor(sliderColor);
        this.sliderThickPaint.setColor(handleColor);
        this.sliderPaint.setColor(sliderColor);
        for (Drawable handle : this.handles) {
            handle.setTint(handleColor);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops any queued send so the listener is not called after the view leaves the window.
        this.valueSenderHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Draws into a layer at full alpha when enabled and at 100 of 255 when disabled, dimming
        // everything drawn after it.
        canvas.saveLayerAlpha(0.0f, 0.0f, (float) getWidth(), (float) getHeight(), isEnabled() ? 255 : 100);
        super.onDraw(canvas);
        // Handles get their bounds lazily once the view has been laid out
        if (this.handles.get(0).getBounds().width() == 0) {
            int i = 0;
            for (float it : this.percentages) {
                setHandlePosition(i, it);
                i++;
            }
        }
        // The track runs between the centres a handle has at 0 and at 1: with width 200 and
        // handleWidth 21 it spans 10.5 to 189.5.
        float lineHeight = ((float) getHeight()) / 2.0f;
        float lineWidth = ((float) getWidth()) - ((float) this.handleWidth);
        float start = ((float) this.handleWidth) / 2.0f;
        canvas.drawLine(start, lineHeight, ((float) getWidth()) - start, lineHeight, this.sliderPaint);
        // With one handle the thick line fills from the start to its centre; with two or more it
        // fills between the first two handle centres.
        if (this.percentages.size() == 1) {
            canvas.drawLine(start, lineHeight, (float) this.handles.get(0).getBounds().centerX(), lineHeight, this.sliderThickPaint);
        } else if (this.percentages.size() > 1) {
            canvas.drawLine((float) this.handles.get(0).getBounds().centerX(), lineHeight, (float) this.handles.get(1).getBounds().centerX(), lineHeight, this.sliderThickPaint);
        }
        for (float fDivider : this.dividers) {
            // Dividers use the same mapping as the handles: 0.5 on a 179 px track starting at 10.5
            // lands at x = 100.
            float dividerX = (fDivider * lineWidth) + start;
            canvas.drawLine(dividerX, lineHeight - ((float) this.dividerHeight), dividerX, ((float) this.dividerHeight) + lineHeight, this.sliderPaint);
        }
        if (this.showHandles) {
            for (Drawable handle : this.handles) {
                handle.draw(canvas);
            }
        }
    }

    @Override
    public void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width follows the size in the parent's spec whatever its mode; height is always
        // sliderHeight rounded.
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), MathKt.roundToInt(this.sliderHeight));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        // The fraction is computed for every action. setActivePercentage applies it only when a
        // handle is active, and percentage then mirrors the stored value, or is 0 with no active
        // handle.
        float progress = FloatXKt.asProgress(event.getX(), this.handleWidth / 2 + getPaddingLeft(), getWidth() - this.handleWidth);
        setActivePercentage(progress);
        this.percentage = this.activeHandleIndex == -1 ? 0.0f : this.percentages.get(this.activeHandleIndex).floatValue();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.touchDownX = event.getX();
                // Pick the handle closest to the touch point
                Iterator<Drawable> handleIterator = this.handles.iterator();
                if (!handleIterator.hasNext()) {
                    ProtoKeyDispatcher.throwNoSuchElement();
                    return false;
                }
                Drawable nearestHandle = handleIterator.next();
                // The strict comparison keeps the earlier handle on a tie, so overlapping handles
                // resolve to the lower index.
                if (handleIterator.hasNext()) {
                    float nearestDistance = Math.abs(event.getX() - ((float) nearestHandle.getBounds().centerX()));
                    do {
                        Drawable handle = handleIterator.next();
                        float distance = Math.abs(event.getX() - ((float) handle.getBounds().centerX()));
                        if (Float.compare(nearestDistance, distance) > 0) {
                            nearestHandle = handle;
                            nearestDistance = distance;
                        }
                    } while (handleIterator.hasNext());
                }
                int i = -1;
                // A handle is grabbed only within touchDistance of its centre; otherwise the index
                // stays -1.
                if (Math.abs(event.getX() - ((float) nearestHandle.getBounds().centerX())) < ((float) this.touchDistance)) {
                    int index = 0;
                    for (Drawable handle : this.handles) {
                        if (Intrinsics.areEqual(handle, nearestHandle)) {
                            i = index;
                            break;
                        }
                        index++;
                    }
                }
                this.activeHandleIndex = i;
                // Returning false when no handle was grabbed means this view does not receive the
                // rest of the gesture.
                return this.activeHandleIndex != -1;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A tap that never crossed the slop sends no final report; only a tracked drag
                // cancels pending sends and reports the last fraction with isActive false.
                if (this.activeHandleIndex != -1) {
                    if (this.trackingTouch) {
                        this.valueSenderHandler.removeCallbacksAndMessages(null);
                        ChangeListener listener = this.changeListener;
                        if (listener != null) {
                            listener.onPercentChanged(this, this.activeHandleIndex, this.percentage, false);
                        }
                    }
                    this.handles.get(this.activeHandleIndex).setState(new int[]{android.R.attr.state_pressed});
                }
                this.activeHandleIndex = -1;
                this.trackingTouch = false;
                // Lets the parent intercept touches again.
                if (getParent() instanceof ViewGroup) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Once tracking has started, every move counts; before that the finger must travel
                // at least the halved slop from touchDownX.
                boolean movedEnough = this.trackingTouch || Math.abs(event.getX() - this.touchDownX) >= this.scaledTouchSlop;
                if (movedEnough && this.activeHandleIndex != -1) {
                    // On the first move past the slop, stops the parent from taking over the
                    // gesture, shows the drag state and calls onSliderStart, which happens once
                    // per drag.
                    if (!this.trackingTouch) {
                        this.trackingTouch = true;
                        if (getParent() instanceof ViewGroup) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        this.handles.get(this.activeHandleIndex).setState(new int[]{-android.R.attr.state_pressed});
                        ChangeListener listener = this.changeListener;
                        if (listener != null) {
                            listener.onSliderStart(this, this.activeHandleIndex);
                        }
                    }
                    // At most one send is queued, so all moves within 16 ms collapse into one
                    // report of the latest percentage.
                    if (!this.valueSenderHandler.hasMessages(0)) {
                        this.valueSenderHandler.sendEmptyMessageDelayed(0, 16);
                    }
                }
                // Returns false until the slop is crossed.
                return movedEnough;
            default:
                return true;
        }
    }

    @Override
    public void invalidateDrawable(Drawable drawable) {
        super.invalidateDrawable(drawable);
        invalidate();
    }

    /**
     * onSliderStart fires once when a drag begins; onPercentChanged carries isActive true while
     * dragging and false for the final value.
     */
    public interface ChangeListener {
        void onPercentChanged(SliderView sliderView, int handleIndex, float percentage, boolean isActive);

        void onSliderStart(SliderView sliderView, int handleIndex);
    }
}
