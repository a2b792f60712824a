/*
 * The nudge tool's counterpart of SliceView.kt (same behaviour, nudge menu, puck and engine
 * nudge controller).
 */
package com.dalvavel.concepts.presenter

import android.content.Context
import android.view.View

import com.dalvavel.concepts.controls.nudge.NudgeMenuOption
import com.dalvavel.concepts.controls.nudge.NudgeMenuView
import com.dalvavel.concepts.controls.nudge.NudgePuckView
import com.dalvavel.concepts.extensions.dpToPx

/**
 * Shows and hides the nudge menu and puck on the presenter's behalf and forwards each menu tap
 * back to the presenter, which keeps the filter flags; the view only displays what it is given.
 */
class NudgeView(private val context: Context,
                private val nudgeMenu: NudgeMenuView,
                private val nudgePuck: NudgePuckView,
                private val presenter: Nudge.Presenter): Nudge.View, NudgeMenuView.Listener {

    /**
     * Both views start invisible and appear only when the presenter calls a show method; setting
     * the listener here routes menu taps through nudgeMenuTapped.
     */
    init {
        nudgeMenu.listener = this
        nudgeMenu.visibility = View.INVISIBLE
        nudgePuck.visibility = View.INVISIBLE
    }

    override fun hideNudgeMenu() {
        nudgeMenu.visibility = View.INVISIBLE
    }

    override fun hideNudgePuck() {
        nudgePuck.visibility = View.INVISIBLE
    }

    override fun showNudgeMenu(includeLockedLayers: Boolean, includeAllLayers: Boolean, includeErasers: Boolean) {
        // Cancelling any running animation and restoring full alpha keeps an earlier animation
        // from leaving the shown menu faded.
        nudgeMenu.animate().cancel()
        nudgeMenu.visibility = View.VISIBLE
        nudgeMenu.alpha = 1f
        nudgeMenu.showNudgeMenu(includeLockedLayers, includeAllLayers, includeErasers)
    }

    override fun showNudgePuck(pointX: Int, pointY: Int, radius: Float) {
        nudgePuck.visibility = View.VISIBLE

        // Position and radius are treated as dp and converted to pixels before being applied.
        nudgePuck.setPosition(pointX.dpToPx(), pointY.dpToPx())
        nudgePuck.setRadius(radius.dpToPx())
    }

    override fun nudgeMenuTapped(option: NudgeMenuOption) {
        presenter.nudgeMenuTapped(option)
    }
}
