/*
 * Notification entry transition: ordering 0, 200 ms on a SpringInterpolator, chaining
 * FadeTransition(1) and the default transition; only the fade argument differs from the exit
 * transition.
 */
package com.dalvavel.concepts.view;

import com.dalvavel.concepts.animator.SpringInterpolator;

import androidx.transition.TransitionSet;
import androidx.transition.ChangeTransform;
import androidx.transition.Fade;

public final class NotificationTransitionIn extends TransitionSet {

    public NotificationTransitionIn() {
        setOrdering(0);
        setDuration(200L);
        setInterpolator(new SpringInterpolator(0.0F, 1, null));
        addTransition(new Fade(1)).addTransition(new ChangeTransform());
    }
}
