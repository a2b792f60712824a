/*
 * Swaps the pointer of the hovered view to the system hand icon whenever a hover event reaches it,
 * and returns false so the event is not consumed.
 */
package com.dalvavel.concepts.common.input;

import android.content.Context;
import android.view.MotionEvent;
import android.view.PointerIcon;
import android.view.View;

public final class HandHover implements View.OnHoverListener {

    private final PointerIcon handIcon;

    public HandHover(Context context) {
        PointerIcon systemIcon = PointerIcon.getSystemIcon(context, PointerIcon.TYPE_HAND);
        this.handIcon = systemIcon;
    }

    @Override
    public boolean onHover(View v, MotionEvent event) {
        if (v != null) {
            v.setPointerIcon(this.handIcon);
        }

        return false;
    }
}
