/*
 * Popup panel exit transition, identical to the entry one except that it uses FadeTransition(2).
 */
package com.dalvavel.concepts.view;

import com.dalvavel.concepts.animator.SpringInterpolator;

import unnamed.AnimationTransition;
import unnamed.FadeTransition;

public final class PopupPanelTransitionOut extends AnimationTransition {

    public PopupPanelTransitionOut() {
        setDuration(200L);
        setInterpolator(new SpringInterpolator(0.0F, 1, null));
        addTransition(new FadeTransition(2));
    }
}
