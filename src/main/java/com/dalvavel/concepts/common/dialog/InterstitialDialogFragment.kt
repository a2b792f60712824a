package com.dalvavel.concepts.common.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/**
 * Base of the interstitial dialogs (what's new, reminders, trials, newsletter, sign-in …): a
 * frameless dialog on a transparent window, whose theme (light or dark) comes in the arguments
 * made by [bundleDependencies].
 */
abstract class InterstitialDialogFragment : DialogFragment() {

    /** Whether the dialog shows the light theme, as passed to [bundleDependencies]. */
    val lightTheme: Boolean
        get() = requireArguments().getBoolean(KEY_LIGHT_THEME)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, 0)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    companion object {
        private const val KEY_LIGHT_THEME = "lightTheme"

        /** The arguments every interstitial dialog needs; callers add their own to the bundle. */
        @JvmStatic
        fun bundleDependencies(lightMode: Boolean): Bundle = bundleOf(KEY_LIGHT_THEME to lightMode)
    }
}
