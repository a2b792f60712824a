/*
 * Transition for a notification whose content changes: ordering 1, 200 ms on a SpringInterpolator,
 * using only the default transition and no fade.
 */
package com.dalvavel.concepts.view;

import com.dalvavel.concepts.animator.SpringInterpolator;

import androidx.transition.TransitionSet;
import androidx.transition.ChangeTransform;

public final class NotificationChanged extends TransitionSet {

    public NotificationChanged() {
        setOrdering(1);
        setDuration(200L);
        setInterpolator(new SpringInterpolator(0.0F, 1, null));
        addTransition(new ChangeTransform());
    }
}
