/*
 * Wraps a LassoCursorView, centered in a FrameLayout, and forwards its color. setPosition uses the
 * same scroll-based placement as the other picker overlays, reusing extpoint on every move.
 */
package com.dalvavel.concepts.controls.selection;

import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.dalvavel.concepts.controls.R;
import com.dalvavel.concepts.view.extensions.ViewXKt;

import kotlin.Unit;

public final class LassoPickerView extends FrameLayout {

    private final LassoCursorView cursorView;
    private final Point extpoint;

    public final void setColor(int value) {
        this.cursorView.setColor(value);
    }

    public final void setPosition(int x, int y) {
        ViewXKt.calcMarginsToPositionAtCenter(this, x, y, extpoint);
        // Raises the content by half of height minus width, so the center of the lower square of
        // the cursor sits on (x, y).
        extpoint.y -= (cursorView.getHeight() - cursorView.getWidth()) / 2;
        scrollTo(-extpoint.x, -extpoint.y);
    }

    public LassoPickerView(Context context) {
        super(context);
        this.cursorView = new LassoCursorView(context);
        this.extpoint = new Point();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.selection_cursor_width),
                getResources().getDimensionPixelSize(R.dimen.selection_cursor_height));
        params.gravity = Gravity.CENTER;
        addView(this.cursorView, params);
    }
}
