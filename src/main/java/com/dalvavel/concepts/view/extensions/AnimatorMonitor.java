/*
 * Keeps an animating flag true from an animation's start until its end or cancel, and runs the
 * given action when an animation ends while show is false. Callers set show before starting an
 * animation so the end callback knows whether it closes a show or a hide run.
 */
package com.dalvavel.concepts.view.extensions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Tracks whether an animation is running and runs an action once a hide-animation has ended.
 */
public final class AnimatorMonitor extends AnimatorListenerAdapter {
    private final Function0<Unit> action;
    private boolean animating;
    private boolean show;

    public AnimatorMonitor(@NotNull Function0<Unit> action) {
        this.action = action;
    }

    public final boolean getAnimating() {
        return animating;
    }

    public final boolean getShow() {
        return show;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);

        animating = false;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        animating = false;

        // Animator reports onAnimationEnd after onAnimationCancel too, so a cancelled hide still
        // runs the action here.
        if (!show) {
            action.invoke();
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);

        animating = true;
    }

    public final void setShow(boolean show) {
        this.show = show;
    }
}
