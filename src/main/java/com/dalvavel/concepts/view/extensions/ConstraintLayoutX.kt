/*
 * Helpers for ConstraintLayout children: clearing and chaining horizontal constraints in a
 * ConstraintSet (the `right` flag, a panel's side, starts a chain at the right edge; false mirrors it), pinning a
 * child to the top of its parent, pinning layout params to a corner given as a Gravity, and sizing
 * a child to a width:height ratio.
 */
package com.dalvavel.concepts.view.extensions

import android.view.Gravity
import android.view.View
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

/** Removes the left, right, start and end constraints of each view. */
fun ConstraintSet.clearHorz(@IdRes vararg ids: Int) {
    for (id in ids) {
        clear(id, ConstraintSet.LEFT)
        clear(id, ConstraintSet.RIGHT)
        clear(id, ConstraintSet.START)
        clear(id, ConstraintSet.END)
    }
}

/** Removes the left and right constraints of each view. */
fun ConstraintSet.clearLeftRight(@IdRes vararg ids: Int) {
    for (id in ids) {
        clear(id, ConstraintSet.LEFT)
        clear(id, ConstraintSet.RIGHT)
    }
}

/** Pins the view to the parent's right edge when [right], otherwise to its left edge. */
fun ConstraintSet.connectToParentHorz(right: Boolean, @IdRes id: Int, margin: Int = 0) {
    val side = if (right) ConstraintSet.RIGHT else ConstraintSet.LEFT
    connect(id, side, ConstraintSet.PARENT_ID, side, margin)
}

/**
 * Places the view after [siblingId] in the chain: to its left when [right], otherwise to its right.
 */
fun ConstraintSet.connectToSiblingHorz(right: Boolean, @IdRes id: Int, @IdRes siblingId: Int, margin: Int = 0) {
    if (right) {
        connect(id, ConstraintSet.RIGHT, siblingId, ConstraintSet.LEFT, margin)
    } else {
        connect(id, ConstraintSet.LEFT, siblingId, ConstraintSet.RIGHT, margin)
    }
}

/** Pins the child's top to the top of this layout. */
fun ConstraintLayout.topToTopOfParent(child: View) {
    val constraints = ConstraintSet()
    constraints.clone(this)
    constraints.connect(child.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
    constraints.applyTo(this)
}

/** Pins these params to the parent corner the gravity names (top or bottom, left or right). */
fun ConstraintLayout.LayoutParams.fromGravity(gravity: Int) {
    topToTop = ConstraintLayout.LayoutParams.UNSET
    bottomToBottom = ConstraintLayout.LayoutParams.UNSET
    leftToLeft = ConstraintLayout.LayoutParams.UNSET
    rightToRight = ConstraintLayout.LayoutParams.UNSET
    startToStart = ConstraintLayout.LayoutParams.UNSET
    endToEnd = ConstraintLayout.LayoutParams.UNSET
    if (gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.BOTTOM) {
        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
    } else {
        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
    }
    if (gravity and Gravity.HORIZONTAL_GRAVITY_MASK == Gravity.RIGHT) {
        rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
    } else {
        leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
    }
}

/** Gives a ConstraintLayout child the aspect ratio width:height, e.g. 2000 x 1000 gives "2000:1000". */
fun View.setViewWithRatio(width: Int, height: Int) {
    val params = layoutParams as ConstraintLayout.LayoutParams
    params.dimensionRatio = "$width:$height"
    layoutParams = params
}
