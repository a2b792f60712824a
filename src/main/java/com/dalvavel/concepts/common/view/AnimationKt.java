/*
 * Shows or hides a view with a circular reveal centred on the view. Showing grows the circle from
 * zero to half the diagonal. Hiding shrinks it back to zero, and the view becomes invisible only
 * when that animation ends. If the animator cannot be created, visibility is toggled directly.
 */
package com.dalvavel.concepts.common.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewAnimationUtils;

import com.dalvavel.concepts.view.extensions.ViewXKt;

public final class AnimationKt {
    public static final void circularReveal(final View circularReveal, boolean pShow) {

        int cx = circularReveal.getWidth() / 2;
        int cy = circularReveal.getHeight() / 2;
        float finalRadius;

        float initialRadius;
        if (pShow) {
            // Show
            initialRadius = 0.0f;
            // Example: a 200x100 view gives cx 100 and cy 50, so the radius is about 111.8, which
            // reaches the corners.
            finalRadius = (float) Math.hypot(cx, cy);
        } else {
            // Hide
            initialRadius = (float) Math.hypot(cx, cy);
            finalRadius = 0.0f;
        }

        try {
            Animator anim = ViewAnimationUtils.createCircularReveal(circularReveal, cx, cy, initialRadius, finalRadius);

            if (pShow) {
                // Made visible before start so the growing circle is drawn. When hiding, the view
                // stays visible until onAnimationEnd.
                circularReveal.setVisibility(View.VISIBLE);
            } else {
                anim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        super.onAnimationEnd(animator);
                        circularReveal.setVisibility(View.INVISIBLE);
                    }
                });
            }

            anim.start();
        } catch (IllegalStateException exception) {
            // Fall back to toggling visibility without animation.
            ViewXKt.hidden(circularReveal, !pShow);
        }
    }
}
