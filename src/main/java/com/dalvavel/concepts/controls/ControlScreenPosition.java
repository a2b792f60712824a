/*
 * Records which view corner a control's rect lies nearest to and its inset from that corner, so
 * the control can be placed again by corner and margin.
 */
package com.dalvavel.concepts.controls;

import android.graphics.Rect;

import com.dalvavel.concepts.common.LayoutData;
import com.dalvavel.concepts.common.Margin;
import com.dalvavel.concepts.common.WorkspacePositionsXKt;

public final class ControlScreenPosition {
    private final int gravity;
    private final Margin margins;

    public ControlScreenPosition(Rect rect, int viewWidth, int viewHeight) {
        // RIGHT (5) or LEFT (3) combined with BOTTOM (80) or TOP (48), depending on which half holds the rect's centre
        this.gravity = (rect.centerX() > viewWidth / 2 ? 5 : 3) | (rect.centerY() > viewHeight / 2 ? 80 : 48);
        // Insets are taken from the chosen edges. For a view 1000 wide and a rect spanning
        // 700..900, the centre 800 is past 500, so the x inset is 1000 - 900 = 100. A centre
        // exactly at the half counts as left or top.
        this.margins = new Margin(rect.centerX() > viewWidth / 2 ? viewWidth - rect.right : rect.left, rect.centerY() > viewHeight / 2 ? viewHeight - rect.bottom : rect.top);
    }

    public final Margin margins() {
        return this.margins;
    }

    public final LayoutData.Corner corner() {
        return WorkspacePositionsXKt.fromGravity(this.gravity);
    }
}
