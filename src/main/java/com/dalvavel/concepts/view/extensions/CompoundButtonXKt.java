/*
 * Helpers for CompoundButton that set the checked state with or without its drawable transition,
 * and that tint the button and its label with one color.
 */
package com.dalvavel.concepts.view.extensions;

import android.content.res.ColorStateList;
import android.widget.CompoundButton;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

public final class CompoundButtonXKt {
    /**
     * Updates the checked-state, optionally skipping the associated animation.
     *
     * @param editorMode When true, the drawables jump straight to the new state without animating.
     */
    public static void setChecked(
            @NonNull CompoundButton $this,
            boolean checked,
            boolean editorMode) {
        $this.setChecked(checked);

        if (editorMode) {
            // This must come after setChecked: snapping the drawables to their current state only
            // skips the transition once the new state is set.
            $this.jumpDrawablesToCurrentState();
        }
    }

    public static void setCheckedNoAnim(@NonNull CompoundButton $this, boolean checked) {
        setChecked($this, checked, true);
    }

    /**
     * Convenience utility for changing the button and text tint of a compound button.
     */
    public static void setTintColor(@NonNull CompoundButton $this, @ColorInt int color) {
        // The negated attribute matches unchecked views and the plain one matches checked views,
        // so both states get the same color and the tint never changes on toggle.
        ColorStateList list = new ColorStateList(
            new int[][]{
                { -android.R.attr.state_checked },
                { android.R.attr.state_checked }
            },
            new int[]{ color, color });

        $this.setButtonTintList(list);
        // The same list is reused so the label always matches the button tint.
        $this.setTextColor(list);
    }
}
