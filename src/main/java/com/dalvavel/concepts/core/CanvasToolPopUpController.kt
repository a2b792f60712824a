package com.dalvavel.concepts.core

/**
 * This controller is used to edit the `ToolPopUpState`.
 */
interface CanvasToolPopUpController {

    fun addListener(listener: CanvasToolPopUpListener)

    fun removeListener(listener: CanvasToolPopUpListener)

    /**
     * Listeners get no payload, so popup state is always read here.
     */
    fun getState(): ToolPopUpState

    fun invalidate()

    val isValid: Boolean

    /**
     * Select the given option.
     */
    fun triggerOption(option: ToolPopUpOption)

}
