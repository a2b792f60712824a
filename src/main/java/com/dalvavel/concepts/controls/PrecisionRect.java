/*
 * Holds a replaceable rect and content height, overriding ControlRect's accessors so both are read
 * from and written to these fields.
 */
package com.dalvavel.concepts.controls;

import android.graphics.Rect;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Control rect for precision content; the content height defaults to the rect height
 */
public final class PrecisionRect extends ControlRect {
    private Rect rect;
    private int contentHeight;

    public PrecisionRect(Rect rect, int contentHeight) {
        // The superclass gets the same rect, but the overridden accessors use only this class's
        // fields.
        super(false, rect, true, 0, 0, false, 56, (DefaultConstructorMarker)null);
        this.rect = rect;
        this.contentHeight = contentHeight;
    }

    public PrecisionRect(Rect rect, int contentHeight, int mask, DefaultConstructorMarker marker) {
        // With mask 2 and a 40-pixel-tall rect, contentHeight becomes 40; with mask 0, the passed
        // value is kept.
        this(rect, (mask & 2) != 0 ? rect.height() : contentHeight);
    }

    @Override
    public int getContentHeight() {
        return contentHeight;
    }

    @Override
    public Rect getRect() {
        return rect;
    }

    @Override
    public void setContentHeight(int contentHeight) {
        this.contentHeight = contentHeight;
    }

    @Override
    public void setRect(Rect rect) {
        this.rect = rect;
    }
}
