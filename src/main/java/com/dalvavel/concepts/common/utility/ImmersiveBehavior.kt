/*
 * Defines callbacks that an activity's immersive-mode handler receives: lifecycle, canvas entry
 * and exit, keyboard, touch, multi-window and system-UI visibility events. Two default helpers
 * hide or show the system bars and system gesture areas through WindowInsetsControllerCompat. Both
 * helpers apply the same `types` mask, so showSystemUi reverses what hideSystemUi hid.
 * Implementations decide when to call them.
 */
package com.dalvavel.concepts.common.utility

import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import timber.log.Timber

interface ImmersiveBehavior {

    companion object {
        /**
         * Recomputed on each access, this mask combines the system bar and system gesture inset
         * types.
         */
        val types: Int
            get() = WindowInsetsCompat.Type.systemBars() or
                    WindowInsetsCompat.Type.systemGestures()

    }

    fun onCreate(mainActivity: AppCompatActivity)
    fun onResume(inCanvas: Boolean)
    fun onActivityFocused(focused: Boolean, inCanvas: Boolean)
    fun onKeyboardClosed()
    fun onEnterCanvas()
    fun onExitCanvas()
    fun onTouchDown(inGallery: Boolean)
    fun onStartup()
    fun onMultiWindowModeChanged(inMultiWindowMode: Boolean)
    fun onSystemUiVisibility(visible: Boolean)


    fun hideSystemUi(activity: AppCompatActivity) {
        try {
            // Below API 35 the decor stops fitting system windows, letting content extend under
            // the bars while they are hidden.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                WindowCompat.setDecorFitsSystemWindows(activity.window, false)
            }
            val insetsController = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
            // A swipe reveals the bars only temporarily, after which they hide again.
            insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            insetsController.hide(types)
        } catch (e: NullPointerException) {
            Timber.e(e, "Hiding system UI")
        }

    }

    fun showSystemUi(activity: AppCompatActivity) {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                // This restores window fitting, so content lays out inside the bars again.
                WindowCompat.setDecorFitsSystemWindows(activity.window, true)
            }
            val insetsController = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
            insetsController.show(types)
        } catch (e: NullPointerException) {
            Timber.e(e, "Showing system UI")
        }
    }
}
