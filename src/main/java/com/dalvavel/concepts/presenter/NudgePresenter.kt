/*
 * The nudge tool's counterpart of SlicePresenter.kt (same behaviour, nudge menu, puck and engine
 * nudge controller).
 */
package com.dalvavel.concepts.presenter

import com.dalvavel.concepts.controls.nudge.NudgeMenuOption
import com.dalvavel.concepts.controls.nudge.NudgeMenuView
import com.dalvavel.concepts.core.CanvasController
import com.dalvavel.concepts.core.InteractionMode
import com.dalvavel.concepts.core.NudgeMenuState
import com.dalvavel.concepts.core.NudgeState

class NudgePresenter(private val model: NudgeModel,
                     private val canvasController: CanvasController) : Nudge.Presenter, NudgeMenuView.Listener {
    private var nudgeView: Nudge.View? = null

    private fun activeToolIsNudge(): Boolean {
        // A non-empty selection means the nudge tool is not treated as active, so the menu hides
        // when idle.
        return model.activeToolIsNudge && !canvasController.selectionController.hasItems()
    }

    private fun hideNudgeMenu() {
        nudgeView?.hideNudgeMenu()
    }

    private fun showNudgeMenu() {
        val menuState = canvasController.nudge.menuState

        // The toggles are reloaded from the controller's stored menu state each time the menu is
        // shown, so the model always follows that state.
        model.nudgeShouldIncludeLockedItems = menuState.shouldIncludeLockedItems
        model.nudgeShouldIncludeAllLayers = menuState.shouldIncludeAllLayers
        model.nudgeShouldIncludeEraserStrokes = menuState.shouldIncludeEraserStrokes

        nudgeView?.showNudgeMenu(model.nudgeShouldIncludeLockedItems, model.nudgeShouldIncludeAllLayers, model.nudgeShouldIncludeEraserStrokes)
    }

    private fun showNudgePuck() {
        // The puck is drawn only once a nudge state has set both position and radius.
        val nudgePuckPosition = model.nudgePuckPosition ?: return
        val nudgePuckRadius = model.nudgePuckRadius ?: return

        nudgeView?.showNudgePuck(nudgePuckPosition.x.toInt(), nudgePuckPosition.y.toInt(), nudgePuckRadius)
    }

    override fun attachView(view: Nudge.View) {
        nudgeView = view
    }

    override fun onInteractionModeChanged(interactionMode: InteractionMode) {
        when(interactionMode) {
            InteractionMode.Idle -> if (activeToolIsNudge()) {
                showNudgeMenu()
            } else {
                hideNudgeMenu()
            }
            InteractionMode.Drawing -> {
                // While drawing, the menu stays up if a nudge is in progress.
                if (!model.nudgeIsInUse) {
                    hideNudgeMenu()
                }
            }
            else -> hideNudgeMenu()
        }
    }

    override fun onNudgeStateChanged(nudgeState: NudgeState?) {
        if (nudgeState != null) {
            model.nudgeIsInUse = true
            model.nudgePuckPosition = nudgeState.position
            model.nudgePuckRadius = nudgeState.radius
            showNudgePuck()
            showNudgeMenu()
        } else {
            model.nudgeIsInUse = false
            nudgeView?.hideNudgePuck()
            // After a nudge ends, the menu stays visible if the nudge tool is still active.
            if (!activeToolIsNudge()) {
                hideNudgeMenu()
            }
        }
    }

    fun setPro(isPro: Boolean) {
        model.pro = isPro
    }

    override fun nudgeMenuTapped(option: NudgeMenuOption) {
        when(option) {
            NudgeMenuOption.IncludeLocked -> model.nudgeShouldIncludeLockedItems = !model.nudgeShouldIncludeLockedItems
            NudgeMenuOption.Layers -> model.nudgeShouldIncludeAllLayers = !model.nudgeShouldIncludeAllLayers
            NudgeMenuOption.IncludeErasers -> model.nudgeShouldIncludeEraserStrokes = !model.nudgeShouldIncludeEraserStrokes
            else -> {}
        }

        // Writing the toggled flags back to the controller matters: showNudgeMenu reloads from it,
        // and without this the next show would undo the tap.
        val state = NudgeMenuState(model.nudgeShouldIncludeLockedItems,
                model.nudgeShouldIncludeAllLayers,
                model.nudgeShouldIncludeEraserStrokes)

        canvasController.nudge.menuState = state

        nudgeView?.showNudgeMenu(model.nudgeShouldIncludeLockedItems, model.nudgeShouldIncludeAllLayers, model.nudgeShouldIncludeEraserStrokes)
    }

    override fun nudgeToolActivated(active: Boolean) {
        model.activeToolIsNudge = active

        if (active) {
            showNudgeMenu()
        } else {
            nudgeView?.hideNudgeMenu()
        }
    }
}
