/*
 * Wraps the slice menu and slice puck Android views for the presenter. Both start invisible, show
 * calls make them visible and update them, hide calls make them invisible again, and menu taps are
 * passed on to the presenter.
 */
package com.dalvavel.concepts.presenter

import android.content.Context
import android.view.View

import com.dalvavel.concepts.controls.slice.SliceMenuOption
import com.dalvavel.concepts.controls.slice.SliceMenuView
import com.dalvavel.concepts.controls.slice.SlicePuckView
import com.dalvavel.concepts.extensions.dpToPx

class SliceView(private val context: Context,
                private val sliceMenu: SliceMenuView,
                private val slicePuck: SlicePuckView,
                private val presenter: Slice.Presenter): Slice.View, SliceMenuView.Listener {

    /**
     * Registers itself as the menu's listener so taps reach sliceMenuTapped; both views stay
     * hidden until the presenter shows them.
     */
    init {
        sliceMenu.listener = this
        sliceMenu.visibility = View.INVISIBLE
        slicePuck.visibility = View.INVISIBLE
    }

    override fun hideSliceMenu() {
        sliceMenu.visibility = View.INVISIBLE
    }

    override fun hideSlicePuck() {
        slicePuck.visibility = View.INVISIBLE
    }

    override fun showSliceMenu(includeLockedLayers: Boolean, includeAllLayers: Boolean, includeErasers: Boolean) {
        // Cancels any running animation and restores full alpha so an animation already under way
        // cannot leave the shown menu faded.
        sliceMenu.animate().cancel()
        sliceMenu.visibility = View.VISIBLE
        sliceMenu.alpha = 1f
        sliceMenu.showSliceMenu(includeLockedLayers, includeAllLayers, includeErasers)
    }

    /**
     * Position and radius arrive in dp and are converted to pixels before being applied.
     */
    override fun showSlicePuck(pointX: Int, pointY: Int, radius: Float) {
        slicePuck.visibility = View.VISIBLE

        slicePuck.setPosition(pointX.dpToPx(), pointY.dpToPx())
        slicePuck.setRadius(radius.dpToPx())
    }

    override fun sliceMenuTapped(option: SliceMenuOption) {
        presenter.sliceMenuTapped(option)
    }
}
