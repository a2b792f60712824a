/*
 * Popup panel exit transition, identical to the entry one except that it uses FadeTransition(2).
 */
package com.dalvavel.concepts.view;

import com.dalvavel.concepts.animator.SpringInterpolator;

import androidx.transition.TransitionSet;
import androidx.transition.Fade;

public final class PopupPanelTransitionOut extends TransitionSet {

    public PopupPanelTransitionOut() {
        setDuration(200L);
        setInterpolator(new SpringInterpolator(0.0F, 1, null));
        addTransition(new Fade(2));
    }
}
