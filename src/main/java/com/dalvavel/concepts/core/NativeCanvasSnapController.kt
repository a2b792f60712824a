/*
 * Exposes snap-controller settings and listener registration by forwarding every call to native
 * code. Each public override runs inside callNative from NativeObject, and the lambda's argument
 * is an instance of this class, since only that type can reach the private external Impl methods.
 * No setting is stored on the Kotlin side, so a getter returns whatever the native side reports.
 */
package com.dalvavel.concepts.core

internal class NativeCanvasSnapController : NativeObject(), CanvasSnapController {

    /**
     * This class keeps no listener list of its own, so registrations exist only natively; pass the
     * same instance to removeListener to unregister it.
     */
    override fun addListener(listener: CanvasSnapListener) {
        callNative { it.addListenerImpl(listener) }
    }
    /**
     * Declared external, so its body comes from a loaded native library; if none provides it, the
     * call throws UnsatisfiedLinkError.
     */
    private external fun addListenerImpl(listener: CanvasSnapListener)

    override fun removeListener(listener: CanvasSnapListener) {
        callNative { it.removeListenerImpl(listener) }
    }
    private external fun removeListenerImpl(listener: CanvasSnapListener)

    /**
     * Master switch; the mode flags below have their own getter and setter pairs, and this class
     * does not combine them with it, so any interplay is decided natively.
     */
    override fun isEnabled(): Boolean = callNative { it.isEnabledImpl() }
    override fun setEnabled(enabled: Boolean) = callNative { it.setEnabledImpl(enabled) }
    private external fun isEnabledImpl(): Boolean
    private external fun setEnabledImpl(enabled: Boolean)

    /**
     * Only drawing snap-to-grid has an availability query, and it has no setter; this class does
     * not block setSnapToGridDrawingEnabled when this returns false.
     */
    override fun isSnapToGridDrawingAvailable(): Boolean = callNative { it.isSnapToGridDrawingAvailableImpl() }
    private external fun isSnapToGridDrawingAvailableImpl(): Boolean

    override fun isSnapToGridDrawingEnabled(): Boolean = callNative { it.isSnapToGridDrawingEnabledImpl() }
    override fun setSnapToGridDrawingEnabled(enabled: Boolean) = callNative { it.setSnapToGridDrawingEnabledImpl(enabled) }
    private external fun isSnapToGridDrawingEnabledImpl(): Boolean
    private external fun setSnapToGridDrawingEnabledImpl(enabled: Boolean)

    override fun isAlignToGridDrawingEnabled(): Boolean = callNative { it.isAlignToGridDrawingEnabledImpl() }
    override fun setAlignToGridDrawingEnabled(enabled: Boolean) = callNative { it.setAlignToGridDrawingEnabledImpl(enabled) }
    private external fun isAlignToGridDrawingEnabledImpl(): Boolean
    private external fun setAlignToGridDrawingEnabledImpl(enabled: Boolean)

    override fun isAutoCompleteDrawingEnabled(): Boolean = callNative { it.isAutoCompleteDrawingEnabledImpl() }
    override fun setAutoCompleteDrawingEnabled(enabled: Boolean) = callNative { it.setAutoCompleteDrawingEnabledImpl(enabled) }
    private external fun isAutoCompleteDrawingEnabledImpl(): Boolean
    private external fun setAutoCompleteDrawingEnabledImpl(enabled: Boolean)

    override fun isActiveLayerDrawingEnabled(): Boolean = callNative { it.isActiveLayerDrawingEnabledImpl() }
    override fun setActiveLayerDrawingEnabled(enabled: Boolean) = callNative { it.setActiveLayerDrawingEnabledImpl(enabled) }
    private external fun isActiveLayerDrawingEnabledImpl(): Boolean
    private external fun setActiveLayerDrawingEnabledImpl(enabled: Boolean)

    override fun isLockDirectionDrawingEnabled(): Boolean = callNative { it.isLockDirectionDrawingEnabledImpl() }
    override fun setLockDirectionDrawingEnabled(enabled: Boolean) = callNative { it.setLockDirectionDrawingEnabledImpl(enabled) }
    private external fun isLockDirectionDrawingEnabledImpl(): Boolean
    private external fun setLockDirectionDrawingEnabledImpl(enabled: Boolean)

    override fun isWobbleDrawingEnabled(): Boolean = callNative { it.isWobbleDrawingEnabledImpl() }
    override fun setWobbleDrawingEnabled(enabled: Boolean) = callNative { it.setWobbleDrawingEnabledImpl(enabled) }
    private external fun isWobbleDrawingEnabledImpl(): Boolean
    private external fun setWobbleDrawingEnabledImpl(enabled: Boolean)

    /**
     * From here the flags apply to editing rather than drawing, each following the same getter and
     * setter pattern.
     */
    override fun isSnapToGridEditingEnabled(): Boolean = callNative { it.isSnapToGridEditingEnabledImpl() }
    override fun setSnapToGridEditingEnabled(enabled: Boolean) = callNative { it.setSnapToGridEditingEnabledImpl(enabled) }
    private external fun isSnapToGridEditingEnabledImpl(): Boolean
    private external fun setSnapToGridEditingEnabledImpl(enabled: Boolean)

    override fun isKeyPointsEditingEnabled(): Boolean = callNative { it.isKeyPointsEditingEnabledImpl() }
    override fun setKeyPointsEditingEnabled(enabled: Boolean) = callNative { it.setKeyPointsEditingEnabledImpl(enabled) }
    private external fun isKeyPointsEditingEnabledImpl(): Boolean
    private external fun setKeyPointsEditingEnabledImpl(enabled: Boolean)

    override fun isAngleEditingEnabled(): Boolean = callNative { it.isAngleEditingEnabledImpl() }
    override fun setAngleEditingEnabled(enabled: Boolean) = callNative { it.setAngleEditingEnabledImpl(enabled) }
    private external fun isAngleEditingEnabledImpl(): Boolean
    private external fun setAngleEditingEnabledImpl(enabled: Boolean)

    /**
     * To add a flag, copy this shape: an override wrapped in callNative plus a private external
     * Impl method whose native counterpart must exist, or the first call fails at run time.
     */
    override fun isActiveLayerEditingEnabled(): Boolean = callNative { it.isActiveLayerEditingEnabledImpl() }
    override fun setActiveLayerEditingEnabled(enabled: Boolean) = callNative { it.setActiveLayerEditingEnabledImpl(enabled) }
    private external fun isActiveLayerEditingEnabledImpl(): Boolean
    private external fun setActiveLayerEditingEnabledImpl(enabled: Boolean)
}
