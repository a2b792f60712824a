/*
 * Applies each emitted pair of background and light-theme flag to the window. It sets whether the
 * status bars use the light appearance and paints the screen root with the background colour. Both
 * updates happen only when the platform is at or above VANILLA_ICE_CREAM; on older versions the
 * window is left as it is.
 */
package com.dalvavel.concepts

import android.os.Build
import com.dalvavel.concepts.viewmodel.AppViewModel
import kotlinx.coroutines.flow.FlowCollector
import androidx.core.view.WindowInsetsControllerCompat

class AppBackgroundCollector(private val activity: MainActivity) :
    FlowCollector<Pair<AppViewModel.AppBackground, Boolean>> {
    override suspend fun emit(value: Pair<AppViewModel.AppBackground, Boolean>) {
        val (background, lightTheme) = value
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val window = activity.window
            // The helper wraps the decor view and is passed to whichever insets controller gets
            // built.
            val keyboardHelper = activity.window.decorView
            val sdk = Build.VERSION.SDK_INT
            // Pick the insets controller matching the running platform version
            // (WindowInsetsControllerCompat chooses its API 35 / API 30 / base implementation by sdk.)
            WindowInsetsControllerCompat(window, keyboardHelper).isAppearanceLightStatusBars = lightTheme
            // A Canvas background carries a ready colour value, while a Gallery background carries
            // a resource id that getColor must resolve.
            activity.binding.screenRoot.setBackgroundColor(
                when (background) {
                    is AppViewModel.AppBackground.Canvas -> background.color
                    is AppViewModel.AppBackground.Gallery -> activity.getColor(background.colorResId)
                }
            )
        }
    }
}
