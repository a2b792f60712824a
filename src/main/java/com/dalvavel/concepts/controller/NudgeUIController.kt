/*
 * Links the nudge menu and puck views to a NudgePresenter, which by default is built from a fresh
 * NudgeModel and the canvas controller. Both views exist from construction. The NudgeView joining
 * them is made, and attached to the presenter, only in drawingReady, so that call must come before
 * the presenter needs a view. Menu taps, tool activation and mode changes are forwarded unchanged.
 */
package com.dalvavel.concepts.controller

import android.content.Context
import com.dalvavel.concepts.controls.nudge.NudgeMenuOption
import com.dalvavel.concepts.controls.nudge.NudgeMenuView
import com.dalvavel.concepts.controls.nudge.NudgePuckView
import com.dalvavel.concepts.core.CanvasController
import com.dalvavel.concepts.core.InteractionMode
import com.dalvavel.concepts.presenter.NudgeModel
import com.dalvavel.concepts.presenter.NudgePresenter
import com.dalvavel.concepts.presenter.NudgeView

class NudgeUIController(
    private val context: Context,
    private val engineController: CanvasController,
    private val nudgePresenter: NudgePresenter = NudgePresenter(NudgeModel(), engineController)
) : NudgeMenuView.Listener {

    private lateinit var nudgeView: NudgeView

    val nudgeMenu = NudgeMenuView(context)
    val nudgePuck = NudgePuckView(context)

    fun drawingReady() {
        nudgeView = NudgeView(context, nudgeMenu, nudgePuck, nudgePresenter)
        nudgePresenter.attachView(nudgeView)
    }

    override fun nudgeMenuTapped(option: NudgeMenuOption) = nudgePresenter.nudgeMenuTapped(option)

    fun nudgeToolActive(active: Boolean) = nudgePresenter.nudgeToolActivated(active)

    fun onInteractionModeChanged(interactionMode: InteractionMode) = nudgePresenter.onInteractionModeChanged(interactionMode)

    /**
     * Takes no argument; the current state is read from the controller's nudge at call time.
     */
    fun onNudgeStateChanged() = nudgePresenter.onNudgeStateChanged(engineController.nudge.state)
}
