/*
 * Pads the top and bottom of this frame by amounts the CutoutDecorator computes from the visible
 * display size, and sets left and right padding to zero. Padding is recomputed on every size
 * change. From window insets it is recomputed only on the first pass or when the decorator reports
 * the insets consumed. Attaching to a window is forwarded to the decorator.
 */
package com.dalvavel.concepts.common.view;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import com.dalvavel.concepts.view.CutoutDecorator;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * This view uses tools to inspect whether a cutout is present and if so, shift some of its contents
 * to avoid the cutout and keep the user interface visually separate from it.
 */
public final class CutoutAdjustmentView extends FrameLayout {
    /**
     * True until the first insets pass, which forces one adjustment even if the decorator consumes
     * nothing.
     */
    private boolean firstLayout;
    private final CutoutDecorator cutoutDecorator;

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        boolean consumed = this.cutoutDecorator.onApplyWindowInsets(insets);
        if (firstLayout || consumed) {
            firstLayout = false;
            this.adjustPositionsForCutout();
        }

        // The insets still go to FrameLayout, whatever the decorator returned.
        return super.onApplyWindowInsets(insets);
    }

    private final void adjustPositionsForCutout() {
        Rect displayRect = new Rect();
        // The padding is sized from the window's visible display frame, not from this view's own
        // bounds.
        this.getWindowVisibleDisplayFrame(displayRect);
        Pair padding = this.cutoutDecorator.getVerticalPaddingFromCutout(new Point(displayRect.width(), displayRect.height()));
        // first is the top padding and second the bottom. Horizontal padding is reset to zero,
        // which overwrites any set elsewhere.
        this.setPadding(0, ((Number) padding.getFirst()).intValue(), 0, ((Number) padding.getSecond()).intValue());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.cutoutDecorator.onAttachedToWindow();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.adjustPositionsForCutout();
    }

    public CutoutAdjustmentView(Context content, AttributeSet attrs, int defStyleAttr) {
        super(content, attrs, defStyleAttr);
        this.firstLayout = true;
        this.cutoutDecorator = new CutoutDecorator(this);
    }

    public CutoutAdjustmentView(Context content, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask replaces attrs with null, and bit 4 replaces defStyleAttr with 0. For
        // example, mask 6 drops both, as the one-argument constructor does.
        this(content, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public CutoutAdjustmentView(Context content, AttributeSet attrs) {
        this(content, attrs, 0, 4, null);
    }

    public CutoutAdjustmentView(Context content) {
        this(content, null, 0, 6, null);
    }
}
