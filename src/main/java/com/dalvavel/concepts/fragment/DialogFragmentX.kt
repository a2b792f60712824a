/*
 * Window and DialogFragment helpers for showing dialogs: a blur or dim change behind the window,
 * and a frameless style on smaller screens.
 */
package com.dalvavel.concepts.fragment

import android.content.res.Resources
import android.os.Build
import android.view.Window
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import com.dalvavel.concepts.extensions.isLargeScreen

import unnamed.WindowBlurHelper

/**
 * Changes only the attributes and the window flags, so the caller must still write the attributes
 * back to the window. Without blur support and with dimBehind false, nothing changes.
 */
fun Window.applyBackgroundEffect(
    attributes: WindowManager.LayoutParams,
    dimBehind: Boolean = false,
) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && windowManager.isCrossWindowBlurEnabled) {
        // Cross-window blur
        addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
        clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        WindowBlurHelper.enableBlur(attributes)

        attributes.dimAmount = 0f
    } else if (dimBehind) {
        addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }
}

fun DialogFragment.setFullscreenThemeForPhones(resources: Resources, theme: Int) {
    if (!isLargeScreen(resources)) {
        setStyle(DialogFragment.STYLE_NO_FRAME, theme)
    }
}
