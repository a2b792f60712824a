package com.dalvavel.concepts.core

/** Controller for managing the slicing state of the renderer. */
interface CanvasSliceController {

    /** Returns the current state of slicing. */
    val state: SliceState

    /**
     * The state of the slice menu.
     */
    var menuState: SliceMenuState
}
