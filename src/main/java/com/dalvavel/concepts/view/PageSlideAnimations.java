/*
 * Provides the four grid page-slide animations, each loaded from its animation resource with the
 * stored context. The getters read per-animation SynchronizedLazy holders, each built from a
 * SlideAnimationInitializer given this instance and a distinct byte, while the public static
 * create methods load the matching resource directly. Loading needs only the context, so the
 * constructor does no resource work itself.
 */
package com.dalvavel.concepts.view;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.dalvavel.concepts.R;

import kotlin.Lazy;
import unnamed.SlideAnimationInitializer;
import kotlin.LazyKt;

public final class PageSlideAnimations {

    /**
     * The only state the loaders use; it must stay able to resolve resources for as long as any
     * animation may still be loaded.
     */
    private final Context context;
    private final Lazy slideInFromLeft$delegate;
    private final Lazy slideInFromRight$delegate;
    private final Lazy slideOutToLeft$delegate;
    private final Lazy slideOutToRight$delegate;

    public PageSlideAnimations(Context context) {
        this.context = context;
        slideInFromLeft$delegate = LazyKt.lazy(new SlideAnimationInitializer(this, (byte) 0));
        slideInFromRight$delegate = LazyKt.lazy(new SlideAnimationInitializer(this, (byte) 1));
        slideOutToLeft$delegate = LazyKt.lazy(new SlideAnimationInitializer(this, (byte) 2));
        slideOutToRight$delegate = LazyKt.lazy(new SlideAnimationInitializer(this, (byte) 3));
    }

    /**
     * Static entry points into the private loaders for code that holds an instance; each call
     * loads the resource anew instead of reading a lazy holder.
     */
    public static Animation createSlideInFromRight(PageSlideAnimations animations) {
        return slideInFromRight_delegate$lambda$0(animations);
    }

    public static Animation createSlideOutToRight(PageSlideAnimations animations) {
        return slideOutToRight_delegate$lambda$0(animations);
    }

    public static Animation createSlideInFromLeft(PageSlideAnimations animations) {
        return slideInFromLeft_delegate$lambda$0(animations);
    }

    public static Animation createSlideOutToLeft(PageSlideAnimations animations) {
        return slideOutToLeft_delegate$lambda$0(animations);
    }

    /**
     * AnimationUtils.loadAnimation inflates a new Animation on every call, so two calls never
     * share an instance or its running state.
     */
    private static Animation slideInFromLeft_delegate$lambda$0(PageSlideAnimations animations) {
        return AnimationUtils.loadAnimation(animations.context, R.anim.grid_slide_in_from_left);
    }

    private static Animation slideInFromRight_delegate$lambda$0(PageSlideAnimations animations) {
        return AnimationUtils.loadAnimation(animations.context, R.anim.grid_slide_in_from_right);
    }

    private static Animation slideOutToLeft_delegate$lambda$0(PageSlideAnimations animations) {
        return AnimationUtils.loadAnimation(animations.context, R.anim.grid_slide_out_to_left);
    }

    private static Animation slideOutToRight_delegate$lambda$0(PageSlideAnimations animations) {
        return AnimationUtils.loadAnimation(animations.context, R.anim.grid_slide_out_to_right);
    }

    /**
     * Returns whatever the lazy holder yields, cast to Animation; a holder producing any other
     * type would fail here with ClassCastException.
     */
    public final Animation getSlideInFromLeft() {
        return (Animation) slideInFromLeft$delegate.getValue();
    }

    public final Animation getSlideInFromRight() {
        return (Animation) slideInFromRight$delegate.getValue();
    }

    public final Animation getSlideOutToLeft() {
        return (Animation) slideOutToLeft$delegate.getValue();
    }

    public final Animation getSlideOutToRight() {
        return (Animation) slideOutToRight$delegate.getValue();
    }
}
