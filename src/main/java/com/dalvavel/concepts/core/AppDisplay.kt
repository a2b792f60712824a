package com.dalvavel.concepts.core

/**
 * The display metrics handed to the engine. They start from the default display's window metrics
 * and are refreshed by the canvas with the current window's size and density.
 */
class AppDisplay(
    private var width: Int,
    private var height: Int,
    private var scale: Float
) : Display {

    fun updateScreenMetrics(width: Int, height: Int, scale: Float) {
        this.width = width
        this.height = height
        this.scale = scale
    }

    override fun widthPixels(): Int = width

    override fun heightPixels(): Int = height

    /**
     * Scales a fixed 132 by density, as AppDisplayMetrics does, so density 2.0 gives 264.
     */
    override fun pixelsPerInch(): Float = scale * 132

    override fun density(): Float = scale
}
