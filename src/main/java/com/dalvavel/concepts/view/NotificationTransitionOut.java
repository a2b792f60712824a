/*
 * Notification exit transition mirroring the entry one: ordering 0, 200 ms on a
 * SpringInterpolator, chaining FadeTransition(2) with the default transition.
 */
package com.dalvavel.concepts.view;

import com.dalvavel.concepts.animator.SpringInterpolator;

import androidx.transition.TransitionSet;
import androidx.transition.ChangeTransform;
import androidx.transition.Fade;

public final class NotificationTransitionOut extends TransitionSet {

    public NotificationTransitionOut() {
        setOrdering(0);
        setDuration(200L);
        setInterpolator(new SpringInterpolator(0.0F, 1, null));
        addTransition(new Fade(2)).addTransition(new ChangeTransform());
    }
}
