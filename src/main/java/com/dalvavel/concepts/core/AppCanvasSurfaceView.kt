package com.dalvavel.concepts.core

import android.content.Context

internal fun shouldBufferInput(context: Context) =
    // Input is not buffered when running on ChromeOS (ARC).
    !context.packageManager.hasSystemFeature("org.chromium.arc")
