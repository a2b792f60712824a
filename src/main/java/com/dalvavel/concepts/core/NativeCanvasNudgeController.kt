/*
 * Exposes the nudge state and nudge menu state by forwarding each access to native methods, after
 * checking that a native pointer is set.
 */
package com.dalvavel.concepts.core

class NativeCanvasNudgeController : CanvasNudgeController {

    /**
     * Nothing in this class assigns it, and zero counts as not initialized.
     */
    private var nativePtr: Long = 0

    val isInitialized: Boolean get() = nativePtr != 0L

    @Suppress("UNUSED_PARAMETER")
    private external fun getMenuStateImpl(): NudgeMenuState

    @Suppress("UNUSED_PARAMETER")
    private external fun setMenuStateImpl(state: NudgeMenuState)

    private external fun getStateImpl(): NudgeState

    /**
     * Throws AssertionError, which is an Error, so catch blocks written for Exception do not stop
     * it.
     */
    private fun checkState() {
        if (!isInitialized) throw AssertionError("Canvas controller not initialized")
    }

    override var menuState: NudgeMenuState
        get() {
            checkState()
            return getMenuStateImpl()
        }
        set(state) {
            checkState()
            setMenuStateImpl(state)
        }

    override val state: NudgeState
        get() {
            checkState()
            return getStateImpl()
        }

}
