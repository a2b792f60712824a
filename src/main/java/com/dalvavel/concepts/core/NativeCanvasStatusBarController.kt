/*
 * Exposes a status-bar controller to Kotlin callers by forwarding every operation to native code
 * through JNI. Each public member runs a callNative block from NativeObject, and inside it calls
 * the matching private external function on the receiver it, passing arguments unchanged and
 * returning the native result as is. The Kotlin side keeps no fields and enforces no call order,
 * for example among beginEdit, updateEdit, endEdit and cancelEdit.
 */
package com.dalvavel.concepts.core

internal class NativeCanvasStatusBarController() : NativeObject(), CanvasStatusBarController {

    override fun addListener(listener: CanvasStatusBarListener) = callNative {
        it.addListenerImpl(listener)
    }

    override fun removeListener(listener: CanvasStatusBarListener) = callNative {
        it.removeListenerImpl(listener)
    }

    /**
     * State is fetched from native code on every read and never cached here, so two reads may
     * return different snapshots.
     */
    override val state: StatusBarState get() = callNative { it.getStateImpl() }

    override fun toString(value: StatusBarValue, isInline: Boolean): String =
        callNative { it.toStringImpl(value, isInline) }

    /**
     * Kotlin does not interpret the Boolean results of this and the other Boolean members; they
     * come straight from native code.
     */
    override fun beginEdit(dimension: StatusBarDimension, isInlineEdit: Boolean): Boolean =
        callNative { it.beginEditImpl(dimension, isInlineEdit) }

    override fun updateEdit(value: String): Boolean =
        callNative { it.updateEditImpl(value) }

    override fun endEdit() =
        callNative { it.endEditImpl() }

    override fun cancelEdit() =
        callNative { it.cancelEditImpl() }

    override fun reset(dimension: StatusBarDimension): Boolean =
        callNative { it.resetImpl(dimension) }

    /**
     * A null newValue is passed to native code as null, not replaced with a default.
     */
    override fun activatePreset(group: StatusBarGroup, presetIndex: Int, newValue: String?): Boolean =
        callNative { it.activatePresetImpl(group, presetIndex, newValue) }

    override fun setLocked(dimension: StatusBarDimension, locked: Boolean) =
        callNative { it.setLockedImpl(dimension, locked) }

    override fun setRatioPreserved(
        dimensionPair: StatusBarDimensionPair,
        ratioPreserved: Boolean
    ) =
        callNative { it.setRatioPreservedImpl(dimensionPair, ratioPreserved) }

    override fun showScale(): Boolean =
        callNative { it.showScaleImpl() }

    override fun setShowScale(showScale: Boolean) =
        callNative { it.setShowScaleImpl(showScale) }

    /**
     * Each external function is resolved through JNI, and a missing native symbol raises
     * UnsatisfiedLinkError when it is called. Being private, they are reached only through the
     * callNative wrappers above.
     */
    private external fun addListenerImpl(listener: CanvasStatusBarListener)
    private external fun removeListenerImpl(listener: CanvasStatusBarListener)
    private external fun getStateImpl(): StatusBarState
    private external fun toStringImpl(value: StatusBarValue, isInline: Boolean): String


    private external fun beginEditImpl(dimension: StatusBarDimension, isInlineEdit: Boolean): Boolean
    private external fun updateEditImpl(value: String): Boolean
    private external fun endEditImpl()
    private external fun cancelEditImpl()
    private external fun resetImpl(dimension: StatusBarDimension): Boolean
    private external fun activatePresetImpl(group: StatusBarGroup, presetIndex: Int, newValue: String?): Boolean
    private external fun setLockedImpl(dimension: StatusBarDimension, locked: Boolean)

    private external fun setRatioPreservedImpl(dimensionPair: StatusBarDimensionPair, ratioPreserved: Boolean)
    private external fun showScaleImpl(): Boolean
    private external fun setShowScaleImpl(showScale: Boolean)
}
