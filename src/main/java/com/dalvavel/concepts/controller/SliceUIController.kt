/*
 * Links the slice menu and puck views to a SlicePresenter, which by default is built from a fresh
 * SliceModel and the canvas controller. Both views exist from construction. The SliceView joining
 * them is made, and attached to the presenter, only in drawingReady, so that call must come before
 * the presenter needs a view. Menu taps, tool activation and mode changes are forwarded unchanged.
 */
package com.dalvavel.concepts.controller

import android.content.Context
import com.dalvavel.concepts.controls.slice.SliceMenuOption
import com.dalvavel.concepts.controls.slice.SliceMenuView
import com.dalvavel.concepts.controls.slice.SlicePuckView
import com.dalvavel.concepts.core.CanvasController
import com.dalvavel.concepts.core.InteractionMode
import com.dalvavel.concepts.presenter.SliceModel
import com.dalvavel.concepts.presenter.SlicePresenter
import com.dalvavel.concepts.presenter.SliceView

class SliceUIController(
    private val context: Context,
    private val engineController: CanvasController,
    private val slicePresenter: SlicePresenter = SlicePresenter(SliceModel(), engineController)
) : SliceMenuView.Listener {

    private lateinit var sliceView: SliceView

    val sliceMenu = SliceMenuView(context)
    val slicePuck = SlicePuckView(context)

    fun drawingReady() {
        sliceView = SliceView(context, sliceMenu, slicePuck, slicePresenter)
        slicePresenter.attachView(sliceView)
    }

    fun onInteractionModeChanged(interactionMode: InteractionMode) = slicePresenter.onInteractionModeChanged(interactionMode)

    /**
     * Takes no argument; the current state is read from the controller's slice at call time.
     */
    fun onSliceStateChanged() = slicePresenter.onSliceStateChanged(engineController.slice.state)

    override fun sliceMenuTapped(option: SliceMenuOption) = slicePresenter.sliceMenuTapped(option)

    fun sliceToolActive(active: Boolean) = slicePresenter.sliceToolActivated(active)
}
