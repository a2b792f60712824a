/*
 * Combines two slide transitions that run together: the left views slide along the start edge and
 * the right views along the end edge.
 */
package com.dalvavel.concepts.controls

import android.view.Gravity
import android.view.View

import androidx.transition.Slide
import androidx.transition.TransitionSet

class ToolsTransition(leftViews: List<View>, rightViews: List<View>) : TransitionSet() {
    init {
        ordering = TransitionSet.ORDERING_TOGETHER
        // START and END follow layout direction, so in right-to-left layouts the two sides swap
        // physical edges.
        val rightTransition = Slide(Gravity.END)
        rightViews.forEach { rightTransition.addTarget(it) }
        val leftTransition = Slide(Gravity.START)
        leftViews.forEach { leftTransition.addTarget(it) }
        addTransition(leftTransition)
        addTransition(rightTransition)
    }
}
