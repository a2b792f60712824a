/*
 * Popup panel entry transition: 200 ms on a SpringInterpolator with only FadeTransition(1); unlike
 * the notification transitions it sets no ordering and adds no default transition.
 */
package com.dalvavel.concepts.view;

import com.dalvavel.concepts.animator.SpringInterpolator;

import androidx.transition.TransitionSet;
import androidx.transition.Fade;

public final class PopupPanelTransitionIn extends TransitionSet {

    public PopupPanelTransitionIn() {
        setDuration(200L);
        setInterpolator(new SpringInterpolator(0.0F, 1, null));
        addTransition(new Fade(1));
    }
}
