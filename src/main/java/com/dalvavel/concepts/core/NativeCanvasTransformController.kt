/*
 * Implements canvas zoom, rotation and reset controls by forwarding each call to a native method
 * once checkState confirms nativePtr is non-zero. The state and settings properties are fetched
 * from native code on every read and are not stored here.
 */
package com.dalvavel.concepts.core

class NativeCanvasTransformController : CanvasTransformController {

    /**
     * Nothing in this class assigns it; while it is zero, every member throws.
     */
    private var nativePtr: Long = 0

    val isInitialized: Boolean get() = nativePtr != 0L

    private external fun getStateImpl(): CanvasTransformState

    private external fun getSettingsImpl(): AppCanvasSettings

    @Suppress("UNUSED_PARAMETER")
    private external fun setZoomEnabledImpl(enabled: Boolean)

    @Suppress("UNUSED_PARAMETER")
    private external fun setZoomSnapEnabledImpl(enabled: Boolean)

    @Suppress("UNUSED_PARAMETER")
    private external fun setRotationEnabledImpl(enabled: Boolean)

    @Suppress("UNUSED_PARAMETER")
    private external fun setRotationSnapEnabledImpl(enabled: Boolean)

    @Suppress("UNUSED_PARAMETER")
    private external fun setZoomScaleImpl(zoomScale: Int)

    @Suppress("UNUSED_PARAMETER")
    private external fun setRotationImpl(rotation: Int)

    private external fun resetImpl()

    /**
     * Throws AssertionError, an Error, so handlers that catch only Exception miss it.
     */
    private fun checkState() {
        if (!isInitialized) throw AssertionError("Canvas controller not initialized")
    }

    /**
     * Each read is a new native call, so keep the returned object when several of its fields must
     * agree.
     */
    override val state: CanvasTransformState get() {
        checkState()
        return getStateImpl()
    }

    override val settings: AppCanvasSettings get() {
        checkState()
        return getSettingsImpl()
    }

    override fun setZoomEnabled(enabled: Boolean) {
        checkState()
        setZoomEnabledImpl(enabled)
    }

    override fun setZoomSnapEnabled(enabled: Boolean) {
        checkState()
        setZoomSnapEnabledImpl(enabled)
    }

    override fun setRotationEnabled(enabled: Boolean) {
        checkState()
        setRotationEnabledImpl(enabled)
    }

    override fun setRotationSnapEnabled(enabled: Boolean) {
        checkState()
        setRotationSnapEnabledImpl(enabled)
    }

    /**
     * The value is not clamped here to minZoomScale or maxZoomScale from state; it goes to native
     * code as given.
     */
    override fun setZoomScale(zoomScale: Int) {
        checkState()
        setZoomScaleImpl(zoomScale)
    }

    override fun setRotation(rotation: Int) {
        checkState()
        setRotationImpl(rotation)
    }

    override fun reset() {
        checkState()
        resetImpl()
    }
}
