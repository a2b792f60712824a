/*
 * The two states of an asynchronously fetched bitmap: loading, or loaded.
 */
package com.dalvavel.concepts.common.model

import android.graphics.Bitmap

sealed class AsyncBitmap {
    data class Loaded(val bitmap: Bitmap) : AsyncBitmap()
    object Loading : AsyncBitmap()
}
