/*
 * Describes a bitmap source polled via tryLoad, yielding Loading or a Loaded bitmap; callers may
 * suggest a size, and listeners are told of changes.
 */
package com.dalvavel.concepts.core.ui

import android.graphics.Bitmap

interface Image {
    fun setSuggestedSize(size: Size)

    fun tryLoad(): Result

    data class Size(
        val width: UInt,
        val height: UInt,
    )

    sealed interface Result {
        object Loading : Result

        data class Loaded(val bitmap: Bitmap) : Result
    }

    fun addListener(listener: Listener)

    fun removeListener(listener: Listener)

    interface Listener {
        fun onChanged()
    }
}
