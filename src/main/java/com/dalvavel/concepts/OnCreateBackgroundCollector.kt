/*
 * Applies each emitted pair of app background and light-mode flag to the activity window. The flag
 * sets the status bar icon appearance, and the background picks the root view color.
 */
package com.dalvavel.concepts

import android.os.Build
import androidx.core.view.WindowCompat
import com.dalvavel.concepts.viewmodel.AppViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class OnCreateBackgroundCollector(private val activity: MainActivity) :
    FlowCollector<Pair<AppViewModel.AppBackground, Boolean>> {
    override suspend fun emit(value: Pair<AppViewModel.AppBackground, Boolean>) {
        val background = value.first
        val isLightMode = value.second
        // Below the Vanilla Ice Cream API level the whole emission is ignored, so neither the
        // status bar nor the root color changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val controller = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
            controller.isAppearanceLightStatusBars = isLightMode
            // A Gallery background holds a color resource that the activity resolves, while a
            // Canvas background already carries a color value.
            activity.binding.screenRoot.setBackgroundColor(
                when (background) {
                    is AppViewModel.AppBackground.Gallery -> activity.getColor(background.colorResId)
                    is AppViewModel.AppBackground.Canvas -> background.color
                }
            )
        }
    }
}
