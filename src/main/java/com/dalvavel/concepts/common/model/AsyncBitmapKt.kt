/*
 * Converts image load results into AsyncBitmap states, either once or as a flow sized by width and
 * height. Results that are neither Loaded nor Loading go to Intrinsics and yield null.
 */
@file:JvmName("AsyncBitmapKt")

package com.dalvavel.concepts.common.model

import com.dalvavel.concepts.core.ui.Image
import com.dalvavel.concepts.core.ui.asyncImageFlow
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.flow.map

fun Image.tryLoadBitmap() = tryLoad()?.toAsyncBitmap()
fun Image.bitmapFlow(width: Int, height: Int) =
    asyncImageFlow(width.toUInt(), height.toUInt()).map { it?.let { result -> result.toAsyncBitmap() } }

fun Image.Result.toAsyncBitmap(): AsyncBitmap? {
    return when {
        this is Image.Result.Loaded -> AsyncBitmap.Loaded(bitmap)
        this == Image.Result.Loading -> AsyncBitmap.Loading
        else -> {
            Intrinsics.throwIllegalState()
            return null
        }
    }
}
