/*
 * Exposes canvas layer control (counting, activating, showing, naming, locking, merging and
 * reordering layers, opacity edits, focus mode, thumbnails and listeners) as a
 * CanvasLayerController in which every override is a one-line pass-through. Each override hands a
 * lambda to callNative, inherited from NativeObject; the lambda calls the matching external
 * ...Impl function on the instance it receives, and whatever callNative yields is returned. The
 * class declares no fields, so it caches nothing and records no begin/end pairs; all layer state
 * sits behind the external functions.
 */
package com.dalvavel.concepts.core

/**
 * Forwards every layer operation to its native counterpart through [callNative].
 */
class NativeCanvasLayerController : NativeObject(), CanvasLayerController {
    /**
     * preferredHeight reaches getLayerThumbnailSizeImpl without any range check here, so what a
     * zero or negative height produces is decided entirely by the native side.
     */
    override fun getLayerThumbnailSize(preferredHeight: Int): Size {
        return callNative {
            it.getLayerThumbnailSizeImpl(preferredHeight)
        }
    }

    override fun focusModeEnabled(): Boolean {
        return callNative {
            it.focusModeEnabledImpl()
        }
    }

    override fun focusModePosition(): Float {
        return callNative {
            it.focusModePositionImpl()
        }
    }

    /**
     * Computed getter with no backing field: every read runs callNative again, so two reads can
     * differ if createLayer, deleteLayer or mergeLayer ran in between.
     */
    override val layerCount: Int get() {
        return callNative {
            it.getLayerCountImpl()
        }
    }

    /**
     * Read-only here; changes go through setActiveLayer, and a read after that call asks native
     * code again rather than any Kotlin copy.
     */
    override val activeLayer: Int get() {
        return callNative {
            it.getActiveLayerImpl()
        }
    }

    /**
     * The index is not compared with layerCount here; out-of-range values are passed on as they
     * are, as in every index-taking method below.
     */
    override fun setActiveLayer(index: Int) {
        callNative {
            it.setActiveLayerImpl(index)
        }
    }

    override val isCompact: Boolean get() {
        return callNative {
            it.isCompactImpl()
        }
    }

    override val layeringMode: LayeringMode get() {
        return callNative {
            it.getLayeringModeImpl()
        }
    }

    /**
     * The parameter shadows the layeringMode property, so inside the lambda the name refers to the
     * argument, not to a fresh native read.
     */
    override fun setLayeringMode(layeringMode: LayeringMode) {
        callNative {
            it.setLayeringModeImpl(layeringMode)
        }
    }

    override fun setLayerVisible(index: Int, visible: Boolean) {
        callNative {
            it.setLayerVisibleImpl(index, visible)
        }
    }

    override fun getLayerState(index: Int): LayerState {
        return callNative {
            it.getLayerStateImpl(index)
        }
    }

    override fun createLayer() {
        callNative {
            it.createLayerImpl()
        }
    }

    override fun deleteLayer(index: Int) {
        callNative {
            it.deleteLayerImpl(index)
        }
    }

    override fun selectLayer(index: Int) {
        callNative {
            it.selectLayerImpl(index)
        }
    }

    override fun deselectLayer(index: Int) {
        callNative {
            it.deselectLayerImpl(index)
        }
    }

    override fun getLayerActions(index: Int): LayerActions {
        return callNative {
            it.getLayerActionsImpl(index)
        }
    }

    override fun duplicateLayer(index: Int) {
        callNative {
            it.duplicateLayerImpl(index)
        }
    }

    override fun moveSelectionToLayer(index: Int) {
        callNative {
            it.moveSelectionToLayerImpl(index)
        }
    }

    override fun configureLayer(index: Int) {
        callNative {
            it.configureLayerImpl(index)
        }
    }

    override fun setLayerName(index: Int, name: String) {
        callNative {
            it.setLayerNameImpl(index, name)
        }
    }

    override fun mergeLayer(index: Int) {
        callNative {
            it.mergeLayerImpl(index)
        }
    }

    override fun setLayerLocked(index: Int, locked: Boolean) {
        callNative {
            it.setLayerLockedImpl(index, locked)
        }
    }

    /**
     * beginOpacityUpdate, setLayerOpacity and endOpacityUpdate each forward on their own; nothing
     * in this class checks that they come in that order or that each begin is ended.
     */
    override fun beginOpacityUpdate(index: Int) {
        callNative {
            it.beginOpacityUpdateImpl(index)
        }
    }

    override fun endOpacityUpdate(index: Int) {
        callNative {
            it.endOpacityUpdateImpl(index)
        }
    }

    override fun setLayerOpacity(index: Int, opacity: Float) {
        callNative {
            it.setLayerOpacityImpl(index, opacity)
        }
    }

    /**
     * The answer comes only from updatingOpacityImpl, since no Kotlin flag mirrors
     * beginOpacityUpdate or endOpacityUpdate.
     */
    override fun updatingOpacity(index: Int): Boolean {
        return callNative {
            it.updatingOpacityImpl(index)
        }
    }

    /**
     * Both indices are forwarded in the same order, fromIndex then toIndex; swapping them at a
     * call site would move the other layer.
     */
    override fun reorderLayer(fromIndex: Int, toIndex: Int) {
        callNative {
            it.reorderLayerImpl(fromIndex, toIndex)
        }
    }

    /**
     * The Boolean is returned without being acted on here, so deciding what to do when focus mode
     * does not start is up to the caller.
     */
    override fun beginFocusMode(index: Int): Boolean {
        return callNative {
            it.beginFocusModeImpl(index)
        }
    }

    /**
     * Like endFocusModeScrubbing and endFocusMode, this takes no index; it works on whatever
     * focus-mode state the native side holds.
     */
    override fun beginFocusModeScrubbing() {
        callNative {
            it.beginFocusModeScrubbingImpl()
        }
    }

    override fun endFocusModeScrubbing() {
        callNative {
            it.endFocusModeScrubbingImpl()
        }
    }

    override fun setFocusModePosition(layerPosition: Float) {
        callNative {
            it.setFocusModePositionImpl(layerPosition)
        }
    }

    override fun endFocusMode() {
        callNative {
            it.endFocusModeImpl()
        }
    }

    override fun reloadLayers() {
        callNative {
            it.reloadLayersImpl()
        }
    }

    /**
     * No list of listeners is kept in Kotlin; the listener object exists here only as the argument
     * handed to addListenerImpl, and removeListener likewise just hands its argument to
     * removeListenerImpl.
     */
    override fun addListener(listener: CanvasLayerListener) {
        callNative {
            it.addListenerImpl(listener)
        }
    }

    override fun removeListener(listener: CanvasLayerListener) {
        callNative {
            it.removeListenerImpl(listener)
        }
    }

    /**
     * The caller supplies the byte array; this wrapper neither allocates, sizes nor reads it, and
     * the Boolean from loadLayerThumbnailImpl is passed back as is.
     */
    override fun loadLayerThumbnail(index: Int, preferredHeight: Int, buffer: ByteArray): Boolean {
        return callNative {
            it.loadLayerThumbnailImpl(index, preferredHeight, buffer)
        }
    }

    /**
     * Returns the native Boolean unchanged; nothing here acts on it.
     */
    override fun showLayersPurchaseIfNeeded(): Boolean {
        return callNative {
            it.showLayersPurchaseIfNeededImpl()
        }
    }

    /**
     * Declared external, so the bodies come from native code bound through JNI at run time; if no
     * binding exists the JVM throws UnsatisfiedLinkError when one is called. These functions are
     * public, so they can also be called directly, without going through callNative.
     */
    @Suppress("Unused")
    external fun addListenerImpl(listener: CanvasLayerListener)

    @Suppress("Unused")
    external fun beginFocusModeImpl(index: Int): Boolean

    @Suppress("Unused")
    external fun beginFocusModeScrubbingImpl()

    @Suppress("Unused")
    external fun beginOpacityUpdateImpl(index: Int)

    @Suppress("Unused")
    external fun configureLayerImpl(index: Int)

    @Suppress("Unused")
    external fun createLayerImpl()

    @Suppress("Unused")
    external fun deleteLayerImpl(index: Int)

    @Suppress("Unused")
    external fun deselectLayerImpl(index: Int)

    @Suppress("Unused")
    external fun duplicateLayerImpl(index: Int)

    @Suppress("Unused")
    external fun endFocusModeImpl()

    @Suppress("Unused")
    external fun endFocusModeScrubbingImpl()

    @Suppress("Unused")
    external fun endOpacityUpdateImpl(index: Int)

    @Suppress("Unused")
    external fun focusModeEnabledImpl(): Boolean

    @Suppress("Unused")
    external fun focusModePositionImpl(): Float

    @Suppress("Unused")
    external fun getActiveLayerImpl(): Int

    @Suppress("Unused")
    external fun getLayerActionsImpl(index: Int): LayerActions

    @Suppress("Unused")
    external fun getLayerCountImpl(): Int

    @Suppress("Unused")
    external fun getLayerStateImpl(index: Int): LayerState

    @Suppress("Unused")
    external fun getLayerThumbnailSizeImpl(preferredHeight: Int): Size

    @Suppress("Unused")
    external fun getLayeringModeImpl(): LayeringMode

    @Suppress("Unused")
    external fun isCompactImpl(): Boolean

    @Suppress("Unused")
    external fun loadLayerThumbnailImpl(index: Int, preferredHeight: Int, buffer: ByteArray): Boolean

    @Suppress("Unused")
    external fun mergeLayerImpl(index: Int)

    @Suppress("Unused")
    external fun moveSelectionToLayerImpl(index: Int)

    @Suppress("Unused")
    external fun reloadLayersImpl()

    @Suppress("Unused")
    external fun removeListenerImpl(listener: CanvasLayerListener)

    @Suppress("Unused")
    external fun reorderLayerImpl(fromIndex: Int, toIndex: Int)

    @Suppress("Unused")
    external fun selectLayerImpl(index: Int)

    @Suppress("Unused")
    external fun setActiveLayerImpl(index: Int)

    @Suppress("Unused")
    external fun setFocusModePositionImpl(layerPosition: Float)

    @Suppress("Unused")
    external fun setLayerLockedImpl(index: Int, locked: Boolean)

    @Suppress("Unused")
    external fun setLayerNameImpl(index: Int, name: String)

    @Suppress("Unused")
    external fun setLayerOpacityImpl(index: Int, opacity: Float)

    @Suppress("Unused")
    external fun setLayerVisibleImpl(index: Int, visible: Boolean)

    @Suppress("Unused")
    external fun setLayeringModeImpl(layeringMode: LayeringMode)

    @Suppress("Unused")
    external fun showLayersPurchaseIfNeededImpl(): Boolean

    @Suppress("Unused")
    external fun updatingOpacityImpl(index: Int): Boolean
}
