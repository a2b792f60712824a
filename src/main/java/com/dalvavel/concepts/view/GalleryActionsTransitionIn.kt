/*
 * Transition that fades views in while animating their transform changes, both together over 300
 * ms with a spring interpolator.
 */
package com.dalvavel.concepts.view

import androidx.transition.ChangeTransform
import androidx.transition.Fade
import androidx.transition.TransitionSet

import com.dalvavel.concepts.animator.SpringInterpolator

class GalleryActionsTransitionIn: TransitionSet() {
  init {
    ordering = TransitionSet.ORDERING_TOGETHER
    duration = 300
    interpolator = SpringInterpolator()
    addTransition(Fade(Fade.IN)).addTransition(ChangeTransform())
  }
}
