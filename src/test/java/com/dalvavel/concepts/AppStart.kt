package com.dalvavel.concepts

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Test helper: starts the app as the launcher does, through LaunchActivity, and idles the main looper. */
object AppStart {

    val launcherIntent: Intent get() = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)

    /** MainActivity as LaunchActivity started it, created, started and resumed. */
    fun mainActivity(): ActivityController<MainActivity> {
        val launch = Robolectric.buildActivity(LaunchActivity::class.java, launcherIntent).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(launch).nextStartedActivity).setup()
        idle()
        return main
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun navController(activity: MainActivity): NavController = navHost(activity).navController

    /** The fragment that the navigation graph shows now (GalleryFragment after the start). */
    @Suppress("UNCHECKED_CAST")
    fun <T : Fragment> shownFragment(activity: MainActivity): T = navHost(activity).childFragmentManager.primaryNavigationFragment as T

    private fun navHost(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
}
