/*
 * Contract between the nudge presenter and its view: the menu of nudge filters and the puck that
 * follows the nudge tool on the canvas.
 */
package com.dalvavel.concepts.presenter

import com.dalvavel.concepts.controls.nudge.NudgeMenuOption
import com.dalvavel.concepts.core.InteractionMode
import com.dalvavel.concepts.core.NudgeState

interface Nudge {

    interface Presenter {
        fun attachView(view: View)
        fun onInteractionModeChanged(interactionMode: InteractionMode)
        fun onNudgeStateChanged(nudgeState: NudgeState?)
        fun nudgeMenuTapped(option: NudgeMenuOption)
        fun nudgeToolActivated(active: Boolean)
    }

    interface View {
        fun hideNudgeMenu()
        fun hideNudgePuck()
        fun showNudgeMenu(includeLockedLayers: Boolean, includeAllLayers: Boolean, includeErasers: Boolean)
        fun showNudgePuck(pointX: Int, pointY: Int, radius: Float)
    }
}
