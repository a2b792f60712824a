package com.dalvavel.concepts.core

/**
 * Kotlin face of a snap controller whose state lives in native code. No property here has a
 * backing field, so every read and write is a native call through callNative and nothing is cached
 * between calls.
 */
internal class NativeCanvasSnapController : NativeObject(), CanvasSnapController {

    override fun addListener(listener: CanvasSnapListener) {
        // The listener object is passed to native code as given. removeListener passes its
        // argument through the same way, so any matching of listeners happens on the native side.
        callNative { it.addListenerImpl(listener) }
    }
    private external fun addListenerImpl(listener: CanvasSnapListener)

    override fun removeListener(listener: CanvasSnapListener) {
        callNative { it.removeListenerImpl(listener) }
    }
    private external fun removeListenerImpl(listener: CanvasSnapListener)

    /**
     * Master switch. Each Drawing and Editing flag below is a separate native setting with its own
     * getter and setter pair.
     */
    override var isEnabled: Boolean
        get() = callNative { it.isEnabledImpl() }
        set(value) = callNative { it.setEnabledImpl(value) }
    private external fun isEnabledImpl(): Boolean
    private external fun setEnabledImpl(enabled: Boolean)

    /**
     * Read-only: there is no setter. Availability can only be queried here, apart from
     * isSnapToGridDrawingEnabled.
     */
    override val isSnapToGridDrawingAvailable: Boolean
        get() = callNative { it.isSnapToGridDrawingAvailableImpl() }
    private external fun isSnapToGridDrawingAvailableImpl(): Boolean

    override var isSnapToGridDrawingEnabled: Boolean
        get() = callNative { it.isSnapToGridDrawingEnabledImpl() }
        set(value) = callNative { it.setSnapToGridDrawingEnabledImpl(value) }
    private external fun isSnapToGridDrawingEnabledImpl(): Boolean
    private external fun setSnapToGridDrawingEnabledImpl(enabled: Boolean)

    override var isAlignToGridDrawingEnabled: Boolean
        get() = callNative { it.isAlignToGridDrawingEnabledImpl() }
        set(value) = callNative { it.setAlignToGridDrawingEnabledImpl(value) }
    private external fun isAlignToGridDrawingEnabledImpl(): Boolean
    private external fun setAlignToGridDrawingEnabledImpl(enabled: Boolean)

    override var isAutoCompleteDrawingEnabled: Boolean
        get() = callNative { it.isAutoCompleteDrawingEnabledImpl() }
        set(value) = callNative { it.setAutoCompleteDrawingEnabledImpl(value) }
    private external fun isAutoCompleteDrawingEnabledImpl(): Boolean
    private external fun setAutoCompleteDrawingEnabledImpl(enabled: Boolean)

    override var isActiveLayerDrawingEnabled: Boolean
        get() = callNative { it.isActiveLayerDrawingEnabledImpl() }
        set(value) = callNative { it.setActiveLayerDrawingEnabledImpl(value) }
    private external fun isActiveLayerDrawingEnabledImpl(): Boolean
    private external fun setActiveLayerDrawingEnabledImpl(enabled: Boolean)

    override var isLockDirectionDrawingEnabled: Boolean
        get() = callNative { it.isLockDirectionDrawingEnabledImpl() }
        set(value) = callNative { it.setLockDirectionDrawingEnabledImpl(value) }
    private external fun isLockDirectionDrawingEnabledImpl(): Boolean
    private external fun setLockDirectionDrawingEnabledImpl(enabled: Boolean)

    override var isWobbleDrawingEnabled: Boolean
        get() = callNative { it.isWobbleDrawingEnabledImpl() }
        set(value) = callNative { it.setWobbleDrawingEnabledImpl(value) }
    private external fun isWobbleDrawingEnabledImpl(): Boolean
    private external fun setWobbleDrawingEnabledImpl(enabled: Boolean)

    /**
     * The Editing flags follow the same pattern as the Drawing ones, but setting one here never
     * touches its Drawing counterpart.
     */
    override var isSnapToGridEditingEnabled: Boolean
        get() = callNative { it.isSnapToGridEditingEnabledImpl() }
        set(value) = callNative { it.setSnapToGridEditingEnabledImpl(value) }
    private external fun isSnapToGridEditingEnabledImpl(): Boolean
    private external fun setSnapToGridEditingEnabledImpl(enabled: Boolean)

    override var isKeyPointsEditingEnabled: Boolean
        get() = callNative { it.isKeyPointsEditingEnabledImpl() }
        set(value) = callNative { it.setKeyPointsEditingEnabledImpl(value) }
    private external fun isKeyPointsEditingEnabledImpl(): Boolean
    private external fun setKeyPointsEditingEnabledImpl(enabled: Boolean)

    override var isAngleEditingEnabled: Boolean
        get() = callNative { it.isAngleEditingEnabledImpl() }
        set(value) = callNative { it.setAngleEditingEnabledImpl(value) }
    private external fun isAngleEditingEnabledImpl(): Boolean
    private external fun setAngleEditingEnabledImpl(enabled: Boolean)

    override var isActiveLayerEditingEnabled: Boolean
        get() = callNative { it.isActiveLayerEditingEnabledImpl() }
        set(value) = callNative { it.setActiveLayerEditingEnabledImpl(value) }
    private external fun isActiveLayerEditingEnabledImpl(): Boolean
    private external fun setActiveLayerEditingEnabledImpl(enabled: Boolean)
}
