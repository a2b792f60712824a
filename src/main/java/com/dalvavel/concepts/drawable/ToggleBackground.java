/*
 * Shows a bar from ToggleBackgroundSelectedDrawable while selected and a transparent color in
 * every other state; setBarHeight resizes that bar.
 */
package com.dalvavel.concepts.drawable;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;

public final class ToggleBackground extends StateListDrawable {
    public static final int $stable = 8;

    private final ToggleBackgroundSelectedDrawable toggleDrawable;

    public final void setBarHeight(int i) {
        toggleDrawable.setBarHeight(i);
    }

    public ToggleBackground(int i) {
        toggleDrawable = new ToggleBackgroundSelectedDrawable(i);
        addState(new int[]{android.R.attr.state_selected}, toggleDrawable);
        // Must follow the selected entry: an empty state set matches any state, and
        // StateListDrawable uses the first entry that matches.
        addState(new int[0], new ColorDrawable(0));
    }
}
