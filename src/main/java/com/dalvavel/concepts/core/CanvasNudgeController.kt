package com.dalvavel.concepts.core

/** Controller for managing the nudge state of the renderer. */
interface CanvasNudgeController {

    /**
     * Returns the current state of nudging.
     */
    val state: NudgeState

    /**
     * Nudge menu state.
     */
    var menuState: NudgeMenuState
}
