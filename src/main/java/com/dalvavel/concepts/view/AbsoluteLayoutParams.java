package com.dalvavel.concepts.view;

import android.view.Gravity;
import android.widget.FrameLayout;

/**
 * Layout params for a child placed at an absolute position.
 *
 * layout() uses layoutParams.leftMargin and layoutParams.topMargin to compute the child's position,
 * and setting x and y does not set those margins. Therefore the margins are set explicitly here
 * so that old values are not used.
 */
public final class AbsoluteLayoutParams extends FrameLayout.LayoutParams {

    /**
     * x and y are kept in their own final fields, so they still hold the requested position if the
     * margins are later changed.
     */
    private final int x;
    private final int y;

    public AbsoluteLayoutParams(int x, int y) {
        super(WRAP_CONTENT, WRAP_CONTENT);

        this.x = x;
        this.y = y;

        // Center point
        gravity = Gravity.CENTER;
        // With Gravity.CENTER in a FrameLayout these margins shift the child from the parent's
        // centre, so x and y act as offsets from that centre.
        leftMargin = x;
        topMargin = y;
    }

    public final int getX() {
        return x;
    }

    public final int getY() {
        return y;
    }
}
