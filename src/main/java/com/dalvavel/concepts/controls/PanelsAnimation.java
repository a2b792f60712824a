/*
 * Runs the entrance of the control panels. The container is hidden when this object is built, and
 * revealControls either shows it at once or slides each control view in from off screen while
 * fading the container in, then calls controlsRevealed. The static entry points let the separate
 * update-listener and predicate classes reach the private helpers that set alpha, set translation
 * and test for tool bars.
 */
package com.dalvavel.concepts.controls;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.dalvavel.concepts.animator.SpringInterpolator;
import com.dalvavel.concepts.toolwheel.view.ToolBarView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import unnamed.AlphaUpdater;
import kotlin.collections.CollectionsKt;
import unnamed.OffscreenUpdater;
import unnamed.PredicateRemover;
import unnamed.ViewPredicate;

public final class PanelsAnimation {

    private final ViewGroup container;

    private final List<View> controlViews;

    private final Function0<Unit> controlsRevealed;

    public PanelsAnimation(ViewGroup container, List<? extends View> controlViews, Function0<Unit> controlsRevealed) {
        this.container = container;
        this.controlViews = (List<View>) controlViews;
        this.controlsRevealed = controlsRevealed;
        // The container stays invisible until revealControls runs.
        container.setAlpha(0.0f);
    }

    // Entry points for the listener and predicate classes
    public static boolean isToolBarView(View view) {
        return isToolBar(view);
    }

    public static void applyAlpha(PanelsAnimation panelsAnimation, ValueAnimator animator) {
        updateAlpha(panelsAnimation, animator);
    }

    public static void applyTranslationX(View view, ValueAnimator animator) {
        updateTranslationX(view, animator);
    }

    public static boolean predicateMatches(ViewPredicate viewPredicate, Object value) {
        return testPredicate(viewPredicate, value);
    }

    private static final boolean isToolBar(View view) {
        return view instanceof ToolBarView;
    }

    private static final void updateAlpha(PanelsAnimation panelsAnimation, ValueAnimator animator) {
        ViewGroup target = panelsAnimation.container;
        Object value = animator.getAnimatedValue();
        // The value is a Float because the alpha animator is built with ofFloat.
        target.setAlpha(((Float) value).floatValue());
    }

    private static final void updateTranslationX(View view, ValueAnimator animator) {
        Object value = animator.getAnimatedValue();
        // The value is an Integer because each slide animator is built with ofInt, giving
        // whole-pixel offsets.
        view.setTranslationX(((Integer) value).intValue());
    }

    private static final boolean testPredicate(Function1 function, Object value) {
        return (Boolean) function.invoke(value);
    }

    public final void revealControls(boolean prominentEntryDrawer, boolean scrollable) {
        // The prominent-drawer path shows the container immediately and never invokes
        // controlsRevealed.
        if (prominentEntryDrawer) {
            this.container.setAlpha(1.0f);
            return;
        }
        List<View> views = this.controlViews;
        if (!scrollable) {
            // Tool bars are left out of the slide-in
            views = CollectionsKt.toMutableList(views);
            ViewPredicate viewPredicate = new ViewPredicate((byte) 1);
            views.removeIf(new PredicateRemover(viewPredicate));
        }
        AnimatorSet animatorSet = new AnimatorSet();
        ArrayList<Animator> arrayList = new ArrayList<>();
        Iterator<View> iterator = views.iterator();
        while (iterator.hasNext()) {
            View offscreenView = iterator.next();
            // Each view starts at the offset calculateOffscreenStartOffset gives for it relative
            // to the container and animates back to translation 0, its laid-out place.
            ValueAnimator animatorElasticity = ValueAnimator.ofInt(PanelsAnimationKt.calculateOffscreenStartOffset(offscreenView, this.container), 0);
            animatorElasticity.addUpdateListener(new OffscreenUpdater(offscreenView, (byte) 0));
            arrayList.add(animatorElasticity);
        }
        ValueAnimator fullOpaque = ValueAnimator.ofFloat(0.0f, 1.0f);
        fullOpaque.addUpdateListener(new AlphaUpdater(this, (byte) 6));
        arrayList.add(fullOpaque);
        // All slides and the fade start together after 250 ms and run for 400 ms, with the set's
        // spring interpolator applied to every child.
        animatorSet.setStartDelay(250L);
        animatorSet.playTogether(arrayList);
        animatorSet.setInterpolator(new SpringInterpolator(0.0f, 1, null));
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Runs only after the whole set finishes, so callers see the controls in their
                // final place.
                PanelsAnimation.this.controlsRevealed.invoke();
            }
        });
        animatorSet.setDuration(400L);
        animatorSet.start();
    }
}
