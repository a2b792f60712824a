/*
 * A FrameLayout holds a single centered SelectionCursorView. The border, add and lock flags are
 * forwarded to it. setPosition scrolls the frame so that a touch point lands on the cursor, and it
 * reuses one Point so that repeated moves do not allocate.
 */
package com.dalvavel.concepts.controls.selection;

import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.dalvavel.concepts.controls.R;
import com.dalvavel.concepts.view.extensions.ViewXKt;

import kotlin.Unit;

public final class ItemPickerView extends FrameLayout {
    private final SelectionCursorView selectionCursorView;
    private final Point cachePoint;

    public final void setBorder(boolean value) {
        this.selectionCursorView.setBorder(value);
    }

    public final void setBorderColor(int value) {
        this.selectionCursorView.setBorderColor(value);
    }

    public final void setIsAdd(boolean value) {
        this.selectionCursorView.setIsAdd(value);
    }

    public final void setIsLocked(boolean value) {
        this.selectionCursorView.setIsLocked(value);
    }

    public final void setPosition(int x, int y) {
        ViewXKt.calcMarginsToPositionAtCenter(this, x, y, this.cachePoint);
        Point point = this.cachePoint;
        // The cursor is laid out with the height dimension taller than its width, so the content
        // is raised by half the difference. This puts the center of the lower width-by-width
        // square on (x, y). For example, height 120 and width 80 raise it by 20. Before layout
        // both sizes are 0, and no shift is applied.
        point.y -= (this.selectionCursorView.getHeight() - this.selectionCursorView.getWidth()) / 2;
        this.scrollTo(-this.cachePoint.x, -this.cachePoint.y);
    }

    public ItemPickerView(Context context) {
        super(context);
        this.selectionCursorView = new SelectionCursorView(context);
        this.cachePoint = new Point();
        // The cursor gets a fixed width and height from dimensions, and Gravity.CENTER
        // centers it in the frame, which is the origin for the scroll offsets.
        android.widget.FrameLayout.LayoutParams params = new android.widget.FrameLayout.LayoutParams(this.getResources().getDimensionPixelSize(R.dimen.selection_cursor_width), this.getResources().getDimensionPixelSize(R.dimen.selection_cursor_height));
        params.gravity = Gravity.CENTER;
        this.addView(this.selectionCursorView, params);
    }
}
