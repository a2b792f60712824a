package com.dalvavel.concepts

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsNode
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.dalvavel.concepts.prefs.SharedPrefs
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowStatFs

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

    /**
     * The app's own process, where WorkManager runs work in-process (its GreedyScheduler), and a WorkManager made for
     * this test's app (MainActivity's start reaches WorkManager, whose static keeps the one an earlier test's app made).
     * Call before the app starts.
     */
    fun workManagerInAppProcess(): WorkManager {
        val app = ApplicationProvider.getApplicationContext<App>()
        ShadowApplication.setProcessName(app.packageName)
        app.applicationInfo.processName = app.packageName
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, app.workManagerConfiguration))
        return WorkManager.getInstance(app)
    }

    /** Lets the app's background work answer, then 2 s of the app's time pass (debounced and delayed work runs). */
    fun settle() {
        repeat(10) { Thread.sleep(20); idle() }
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
    }

    /** Lets the app's time pass in 50 ms steps, with real time for its background threads, until [what] holds (30 s of
     *  the app's time at most: a loaded or 2-core machine's background threads answer late). */
    fun waitFor(what: () -> Boolean) {
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            if (what()) return
            Thread.sleep(25)
        }
        throw AssertionError("condition not met")
    }

    /** A returning user: the reverse-trial start screen was seen before, so it doesn't open over the gallery. */
    fun reverseTrialStartSeen() =
        SharedPrefs(ApplicationProvider.getApplicationContext()).saveBool("KeyShowReverseTrialStart", false)

    /** A drawing was opened before: the left- or right-handed setup doesn't open over the canvas. */
    fun firstTimeSetupDone() =
        SharedPrefs(ApplicationProvider.getApplicationContext()).saveBool("KeyShowFirstTimeSetup", false)

    /** The device reports its default network: Robolectric registers the app's callback but never calls it. */
    fun networkUp() {
        val network = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)
        shadowOf(network).networkCallbacks.forEach { it.onAvailable(network.activeNetwork!!) }
        idle()
    }

    /** Robolectric's StatFs reports no free space unless told: the app's storage gets 1 GB. */
    fun freeDiskSpace() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        ShadowStatFs.registerStats(context.dataDir, 262144, 262144, 262144)
        ShadowStatFs.registerStats(context.filesDir, 262144, 262144, 262144)
    }

    /** The first view of this type in the tree under [view]. */
    fun <T> findView(view: View, type: Class<T>): T? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) findView(view.getChildAt(i), type)?.let { return it }
        return null
    }

    /** [node] and every node below it, depth first. */
    fun semanticsTree(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { semanticsTree(it) }

    fun navController(activity: MainActivity): NavController = navHost(activity).navController

    /** The fragment that the navigation graph shows now (GalleryFragment after the start). */
    @Suppress("UNCHECKED_CAST")
    fun <T : Fragment> shownFragment(activity: MainActivity): T = navHost(activity).childFragmentManager.primaryNavigationFragment as T

    private fun navHost(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
}
