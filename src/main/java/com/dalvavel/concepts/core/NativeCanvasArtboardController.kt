/*
 * Exposes canvas artboard operations (listeners, orientation, names, dimensions, presets, screen
 * size) by routing every interface call through callNative to a private external method
 * implemented in native code. The Kotlin side keeps no state of its own and changes only nullable
 * results: two name getters turn null into an empty string, the state getter demands a non-null
 * value, and the remaining getters pass null on to the caller.
 */
package com.dalvavel.concepts.core

class NativeCanvasArtboardController
    : NativeObject(), CanvasArtboardController {
    override fun addListener(listener: CanvasArtboardListener) =
            callNative { it.addListenerImpl(listener) }

    override fun flipOrientation() = callNative { it.flipOrientationImpl() }

    // A null from the native side becomes "", so callers of activeName never see null.
    override val activeName: String get() =
            callNative { it.getActiveNameImpl() }.orEmpty()

    override fun getCustomPresetName(index: Int): String? =
            callNative { it.getCustomPresetNameImpl(index) }

    override fun getDimensionString(axis: MeasurementAxis): String? =
            callNative { it.getDimensionStringImpl(axis) }

    override fun getPresetName(preset: ArtboardPreset): String? =
            callNative { it.getPresetNameImpl(preset) }

    override val screenName: String get() =
            callNative { it.getScreenNameImpl() }.orEmpty()

    // Throws NullPointerException if the native side returns null; unlike the name getters, there
    // is no fallback value.
    override val state: ArtboardState get() =
            callNative { it.getStateImpl() }!!

    override fun removeListener(listener: CanvasArtboardListener) =
            callNative { it.removeListenerImpl(listener) }

    // The value string goes to native code unparsed and unchecked here, and the Boolean result is
    // returned exactly as the native side reports it.
    override fun setDimension(axis: MeasurementAxis, value: String, save: Boolean): Boolean =
            callNative { it.setDimensionImpl(axis, value, save) }

    override fun setToCustomPreset(index: Int) =
            callNative { it.setToCustomPresetImpl(index) }

    override fun setToPreset(preset: ArtboardPreset) =
            callNative { it.setToPresetImpl(preset) }

    override fun setToScreenSize() =
            callNative { it.setToScreenSizeImpl() }

    // External functions have their bodies in a native library bound through JNI; being private,
    // they are reached only through the callNative wrappers above.
    private external fun addListenerImpl(
            listener: CanvasArtboardListener)

    private external fun flipOrientationImpl()

    private external fun getActiveNameImpl(): String?

    private external fun getCustomPresetNameImpl(index: Int): String?

    private external fun getDimensionStringImpl(axis: MeasurementAxis): String?

    private external fun getPresetNameImpl(preset: ArtboardPreset): String?

    private external fun getScreenNameImpl(): String?

    private external fun getStateImpl(): ArtboardState?

    private external fun removeListenerImpl(
            listener: CanvasArtboardListener)

    private external fun setDimensionImpl(axis: MeasurementAxis,
                                          value: String,
                                          save: Boolean): Boolean

    private external fun setToCustomPresetImpl(index: Int)

    private external fun setToPresetImpl(preset: ArtboardPreset)

    private external fun setToScreenSizeImpl()

}
