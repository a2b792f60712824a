/*
 * Builds a one-shot animation that starts on a solid color and fades the given drawable in over
 * it; the animation is not started here.
 */
package com.dalvavel.concepts.effects;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public final class EffectsKt {
    public static final AnimationDrawable fadeInDrawable(Drawable source, int i) {
        source.getClass();
        AnimationDrawable animationDrawable = new AnimationDrawable();
        animationDrawable.setOneShot(true);
        animationDrawable.setEnterFadeDuration(300);
        // The 300 ms enter fade blends from the color frame into source. The whole animation draws
        // at alpha 100 out of 255, about 39% opaque.
        animationDrawable.setAlpha(100);
        animationDrawable.addFrame(new ColorDrawable(i), 0);
        animationDrawable.addFrame(source, 1000);
        return animationDrawable;
    }
}
