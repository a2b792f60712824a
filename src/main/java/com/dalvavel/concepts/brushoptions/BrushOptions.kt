/*
 * Reports whether size, opacity or smoothing is enabled, using three flags fixed at construction;
 * any other BrushOption value reports false.
 */
package com.dalvavel.concepts.brushoptions

class BrushOptions(
    private val size: Boolean,
    private val opacity: Boolean,
    private val smoothing: Boolean
) {
    fun enabled(option: BrushOption): Boolean {
        return when (option) {
            BrushOption.Size -> size
            BrushOption.Opacity -> opacity
            BrushOption.Smoothing -> smoothing
            else -> false
        }
    }
}
