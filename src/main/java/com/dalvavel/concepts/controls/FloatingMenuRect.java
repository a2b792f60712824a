/*
 * Mutable layout state of one floating menu: its rect, its minimum and content heights and its
 * visibility, paired with the menu's fixed definition. move, capBottomAt, snapHeightToStep and
 * offsetControlIntoSpaceAvailable change the rect in place, so anyone holding the Rect returned by
 * getRect sees those changes.
 */
package com.dalvavel.concepts.controls;

import android.graphics.Rect;

import com.dalvavel.concepts.extensions.RectXKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FloatingMenuRect {
    private int contentHeight;
    private final FloatingMenuDefinition definition;
    private final FloatingMenu menu;
    private int minHeight;
    private Rect rect;
    /**
     * Always starts as an empty Rect and is never written here; getStartRect hands out this same
     * instance for callers to fill.
     */
    private final Rect startRect;
    private boolean visible;

    public final FloatingMenu getMenu() {
        return this.menu;
    }

    public final FloatingMenuDefinition getDefinition() {
        return this.definition;
    }

    public final Rect getRect() {
        return this.rect;
    }

    public final int getMinHeight() {
        return this.minHeight;
    }

    public final int getContentHeight() {
        return this.contentHeight;
    }

    public final boolean getVisible() {
        return this.visible;
    }

    // bits 8, 16 and 32 of defaults select the default value for minHeight, contentHeight and visible
    public FloatingMenuRect(FloatingMenu menu, FloatingMenuDefinition definition, Rect rect, int minHeight, int contentHeight, boolean visible, int defaults, DefaultConstructorMarker marker) {
        // Defaulted heights equal the rect's height at construction time.
        this(menu, definition, rect, (defaults & 8) != 0 ? rect.height() : minHeight, (defaults & 16) != 0 ? rect.height() : contentHeight, (defaults & 32) != 0 ? true : visible);
    }

    public FloatingMenuRect(FloatingMenu menu, FloatingMenuDefinition definition, Rect rect, int minHeight, int contentHeight, boolean visible) {
        this.menu = menu;
        this.definition = definition;
        this.rect = rect;
        this.minHeight = minHeight;
        this.contentHeight = contentHeight;
        this.visible = visible;
        this.startRect = new Rect();
    }

    public final Rect getStartRect() {
        return this.startRect;
    }

    public final void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
    }

    public final void setContentHeight(int contentHeight) {
        this.contentHeight = contentHeight;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    public final void setRect(Rect rect) {
        this.rect = rect;
    }

    public final boolean getFixedHeight() {
        return this.definition.getFixedHeight();
    }

    public final boolean getCanGoOffscreen() {
        return this.definition.getCanGoOffscreen();
    }

    public final int height() {
        return this.rect.height();
    }

    public final void capBottomAt(int bottom) {
        // Never lets the height drop below minHeight: with top 100 and minHeight 200, a requested
        // bottom of 250 gives bottom 300.
        this.rect.bottom = Math.max(bottom, this.rect.top + this.minHeight);
    }

    public final void snapHeightToStep() {
        int heightStep = this.definition.getHeightStep();
        int grow = this.contentHeight - height();
        if (heightStep <= 0 || grow <= 0) {
            return;
        }
        // hidden content rounded up to whole steps
        int steps = (grow + heightStep - 1) / heightStep;
        this.rect.bottom = this.rect.top + Math.min(height(), Math.max(this.minHeight, this.contentHeight - steps * heightStep));
    }

    public final void offsetControlIntoSpaceAvailable(SpaceAvailable spaceAvailable) {
        // A rect whose bottom fits within the space is moved down so its top meets the space's
        // top, and stays put if it already sits inside. Otherwise its bottom is aligned to the
        // space's bottom.
        if (spaceAvailable.getBottom() >= this.rect.bottom) {
            this.rect.offset(0, Math.max(0, spaceAvailable.getTop() - this.rect.top));
        } else {
            this.rect.offset(0, spaceAvailable.getBottom() - this.rect.bottom);
        }
    }

    public final void move(int x, int y, Rect rect) {
        this.rect.offset(x, y);
        // Menus allowed offscreen keep the raw offset with no bounds check.
        if (getCanGoOffscreen()) {
            return;
        }
        RectXKt.constrainToBounds(this.rect, rect, !getFixedHeight(), this.minHeight);
    }

    @Override
    public String toString() {
        return this.menu + " " + this.rect;
    }
}
