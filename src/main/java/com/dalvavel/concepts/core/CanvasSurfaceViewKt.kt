@file:JvmName("CanvasSurfaceViewKt")

package com.dalvavel.concepts.core

import android.content.Context

/** Whether to buffer touch input: buffered everywhere except on devices with the "org.chromium.arc" feature. */
internal fun shouldBufferInput(context: Context) =
    !context.packageManager.hasSystemFeature("org.chromium.arc")
