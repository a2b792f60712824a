/*
 * Contract between the slice presenter and its view: the menu of slice filters and the puck that
 * follows the slice tool on the canvas.
 */
package com.dalvavel.concepts.presenter

import com.dalvavel.concepts.controls.slice.SliceMenuOption
import com.dalvavel.concepts.core.InteractionMode
import com.dalvavel.concepts.core.SliceState

interface Slice {

    interface Presenter {
        fun attachView(view: View)
        fun onInteractionModeChanged(interactionMode: InteractionMode)
        fun onSliceStateChanged(sliceState: SliceState?)
        fun sliceMenuTapped(option: SliceMenuOption)
        fun sliceToolActivated(active: Boolean)
    }

    interface View {
        fun hideSliceMenu()
        fun hideSlicePuck()
        fun showSliceMenu(includeLockedLayers: Boolean, includeAllLayers: Boolean, includeErasers: Boolean)
        fun showSlicePuck(pointX: Int, pointY: Int, radius: Float)
    }
}
