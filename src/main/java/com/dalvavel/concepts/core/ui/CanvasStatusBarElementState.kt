package com.dalvavel.concepts.core.ui

/**
 * Data class to notify the UI of the current state of the Status Bar
 *
 * @see [CanvasToolBarCoreElementState]
 */
data class CanvasStatusBarElementState(
    /**
     * Portion of [CanvasStatusBarElementState] data class that is shown inline in the UI.
     */
    val inlineState: StatusBarInlineState,

    /**
     * Portion of [CanvasStatusBarElementState] data class that resides in a popup rendered by the UI.
     */
    val popupState: StatusBarPopupState
)
