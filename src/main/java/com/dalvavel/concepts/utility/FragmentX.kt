/*
 * Fragment and lifecycle helpers that forward the no-browser error to the root view and loop to
 * add elapsed usage time to preferences.
 */
package com.dalvavel.concepts.utility

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.dalvavel.concepts.prefs.UserPreferences
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.time.Duration.Companion.seconds

fun Fragment.showErrorNoBrowser() {
    view?.rootView?.showErrorNoBrowser()
}

suspend fun LifecycleOwner.tickUsage(preferences: UserPreferences, step: Int = 20) {
    // Time is credited only after each full step completes, so a cancelled partial interval is
    // never counted.
    while (lifecycleScope.isActive) {
        delay(step.seconds)
        preferences.incrementTimeUsed(step)
    }
}
