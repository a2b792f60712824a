/*
 * Forwards canvas tool pop-up requests to native code: each public method runs inside callNative
 * from NativeObject, whose lambda gets this object as it and calls the matching private external
 * function.
 */
package com.dalvavel.concepts.core

/**
 * [CanvasToolPopUpController] implementation that makes calls to the cpp implementation
 */
class NativeCanvasToolPopUpController : NativeObject(), CanvasToolPopUpController {

    override fun addListener(listener: CanvasToolPopUpListener) = callNative {
        it.addListenerImpl(listener)
    }

    override fun removeListener(listener: CanvasToolPopUpListener) = callNative {
        it.removeListenerImpl(listener)
    }

    override fun getState(): ToolPopUpState = callNative {
        it.getStateImpl()
    }

    override fun triggerOption(option: ToolPopUpOption) = callNative {
        it.triggerOptionImpl(option)
    }

    /**
     * External functions have no Kotlin body; being private, they are reached only through the
     * callNative wrappers above.
     */
    private external fun addListenerImpl(listener: CanvasToolPopUpListener)

    private external fun removeListenerImpl(listener: CanvasToolPopUpListener)

    private external fun getStateImpl(): ToolPopUpState

    private external fun triggerOptionImpl(option: ToolPopUpOption)
}
