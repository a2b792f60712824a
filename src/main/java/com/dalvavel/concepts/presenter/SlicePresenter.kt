/*
 * Keeps the slice menu and slice puck in step with the slice tool, the interaction mode and the
 * live slice state. The model caches the three include flags, the puck geometry and whether a
 * slice is in use. canvasController.slice.menuState is where the menu flags are stored: the menu
 * reads them each time it is shown and writes them back on each tap. Each incoming event (tool
 * activation, mode change, slice state change, menu tap) updates the model first and then calls
 * the attached view.
 */
package com.dalvavel.concepts.presenter

import com.dalvavel.concepts.controls.slice.SliceMenuOption
import com.dalvavel.concepts.controls.slice.SliceMenuView
import com.dalvavel.concepts.core.CanvasController
import com.dalvavel.concepts.core.InteractionMode
import com.dalvavel.concepts.core.SliceMenuState
import com.dalvavel.concepts.core.SliceState

class SlicePresenter(private val model: SliceModel,
                     private val canvasController: CanvasController) : Slice.Presenter, SliceMenuView.Listener {
    /**
     * Null until attachView runs; every view call goes through ?. so events that arrive earlier
     * only change the model.
     */
    private var sliceView: Slice.View? = null

    /**
     * Slice counts as active only when the slice tool is chosen and the selection is empty, so
     * having items selected hides the menu in Idle.
     */
    private fun activeToolIsSlice(): Boolean {
        return model.activeToolIsSlice && !canvasController.selectionController.hasItems()
    }

    private fun hideSliceMenu() {
        sliceView?.hideSliceMenu()
    }

    /**
     * Reloads the three flags from the canvas controller's stored menu state before showing, so
     * the menu reflects what was last saved, not older model values.
     */
    private fun showSliceMenu() {
        val menuState = canvasController.slice.menuState

        model.sliceShouldIncludeLockedItems = menuState.shouldIncludeLockedItems
        model.sliceShouldIncludeAllLayers = menuState.shouldIncludeAllLayers
        model.sliceShouldIncludeEraserStrokes = menuState.shouldIncludeEraserStrokes

        sliceView?.showSliceMenu(model.sliceShouldIncludeLockedItems, model.sliceShouldIncludeAllLayers, model.sliceShouldIncludeEraserStrokes)
    }

    /**
     * Needs both position and radius; if either is still null nothing is shown, and the position
     * is truncated to whole numbers.
     */
    private fun showSlicePuck() {
        val slicePuckPosition = model.slicePuckPosition ?: return
        val slicePuckRadius = model.slicePuckRadius ?: return

        sliceView?.showSlicePuck(slicePuckPosition.x.toInt(), slicePuckPosition.y.toInt(), slicePuckRadius)
    }

    override fun attachView(view: Slice.View) {
        sliceView = view
    }

    /**
     * Idle shows the menu only when slice is active; Drawing keeps it only while a slice is in
     * use; every other mode hides it.
     */
    override fun onInteractionModeChanged(interactionMode: InteractionMode) {
        when(interactionMode) {
            InteractionMode.Idle -> if (activeToolIsSlice()) {
                showSliceMenu()
            } else {
                hideSliceMenu()
            }
            InteractionMode.Drawing -> {
                if (!model.sliceIsInUse) {
                    hideSliceMenu()
                }
            }
            else -> hideSliceMenu()
        }
    }

    /**
     * A non-null state means a slice is in progress, so its geometry is stored and the puck and
     * menu are shown. Null ends it: the puck hides, and the menu stays only if the slice tool is
     * still active with nothing selected.
     */
    override fun onSliceStateChanged(sliceState: SliceState?) {
        if (sliceState != null) {
            model.sliceIsInUse = true
            model.slicePuckPosition = sliceState.position
            model.slicePuckRadius = sliceState.radius
            showSlicePuck()
            showSliceMenu()
        } else {
            model.sliceIsInUse = false
            sliceView?.hideSlicePuck()
            if (!activeToolIsSlice()) {
                hideSliceMenu()
            }
        }
    }

    fun setPro(isPro: Boolean) {
        model.pro = isPro
    }

    /**
     * Toggles the flag for the tapped option; other options change no flag but still re-save and
     * redraw the menu.
     */
    override fun sliceMenuTapped(option: SliceMenuOption) {
        when(option) {
            SliceMenuOption.IncludeLocked -> model.sliceShouldIncludeLockedItems = !model.sliceShouldIncludeLockedItems
            SliceMenuOption.Layers -> model.sliceShouldIncludeAllLayers = !model.sliceShouldIncludeAllLayers
            SliceMenuOption.IncludeErasers -> model.sliceShouldIncludeEraserStrokes = !model.sliceShouldIncludeEraserStrokes
            else -> {}
        }

        val state = SliceMenuState(model.sliceShouldIncludeLockedItems,
                model.sliceShouldIncludeAllLayers,
                model.sliceShouldIncludeEraserStrokes)

        // Writing back here is what lets the next showSliceMenu reload the same values.
        canvasController.slice.menuState = state

        sliceView?.showSliceMenu(model.sliceShouldIncludeLockedItems, model.sliceShouldIncludeAllLayers, model.sliceShouldIncludeEraserStrokes)
    }

    /**
     * Unlike Idle handling, this ignores the selection, so activating the tool shows the menu even
     * when items are selected.
     */
    override fun sliceToolActivated(active: Boolean) {
        model.activeToolIsSlice = active

        if (active) {
            showSliceMenu()
        } else {
            sliceView?.hideSliceMenu()
        }
    }
}
