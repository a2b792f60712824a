/*
 * Gives Kotlin access to a canvas shape guide that lives in native code. It covers turning the
 * guide on or off, choosing its kind, reading its state and availability, and registering
 * listeners. Each public member passes a lambda to callNative, inherited from NativeObject, and
 * that lambda calls the matching external Impl function. No state is kept on the Kotlin side.
 */
package com.dalvavel.concepts.core

// Forwards every `CanvasShapeGuideController` call to the native implementation.
class NativeCanvasShapeGuideController : NativeObject(), CanvasShapeGuideController {
    override fun addListener(eventHandler: CanvasShapeGuideListener) {
        callNative { it.addListenerImpl(eventHandler) }
    }

    override fun removeListener(eventHandler: CanvasShapeGuideListener) {
        callNative { it.removeListenerImpl(eventHandler) }
    }

    /**
     * Not cached here: every read goes back through callNative.
     */
    override val isAvailable: Boolean
        get() = callNative { it.isAvailableImpl() }

    override val state: ShapeGuideState
        get() = callNative { it.getStateImpl() }

    override fun setEnabled(enabled: Boolean) {
        callNative { it.setEnabledImpl(enabled) }
    }

    override fun setKind(kind: ShapeGuideKind) {
        callNative { it.setKindImpl(kind) }
    }

    /**
     * The external functions below are public, but the overridden members above reach them only
     * through callNative.
     */
    external fun getStateImpl(): ShapeGuideState

    external fun setEnabledImpl(enabled: Boolean)

    external fun setKindImpl(kind: ShapeGuideKind)

    external fun isAvailableImpl(): Boolean

    external fun addListenerImpl(eventHandler: CanvasShapeGuideListener)

    external fun removeListenerImpl(eventHandler: CanvasShapeGuideListener)
}
