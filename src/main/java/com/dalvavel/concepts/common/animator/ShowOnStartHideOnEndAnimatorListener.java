/*
 * Toggles a view's visibility around an animation so it is shown before a reveal runs and hidden
 * only after a hide finishes. When show is true it acts only at start; when false, only at end.
 */
package com.dalvavel.concepts.common.animator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.dalvavel.concepts.view.extensions.ViewXKt;

public final class ShowOnStartHideOnEndAnimatorListener extends AnimatorListenerAdapter {
    public static final int $stable = 8;
    private final View view;
    private final boolean show;

    public ShowOnStartHideOnEndAnimatorListener(View view, boolean show) {
        this.view = view;
        this.show = show;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Waiting for the end lets a hiding animation play while the view is still visible.
        if (!this.show) {
            ViewXKt.visible(this.view, false);
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        if (this.show) {
            ViewXKt.visible(this.view, true);
        }
    }
}
