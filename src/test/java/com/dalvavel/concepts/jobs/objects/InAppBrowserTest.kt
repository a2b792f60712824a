/*
 * Checks a website tutorial link that arrives as the starting intent. LaunchActivity receives the
 * link, MainActivity is built from the intent LaunchActivity starts, and after the main looper has
 * run through two seconds of simulated time, the in-app browser overlay should show that page. The
 * WebView is found by a recursive search of the browser overlay's views.
 */
package com.dalvavel.concepts.jobs.objects

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.dalvavel.concepts.AppStart
import com.dalvavel.concepts.GalleryFragment
import com.dalvavel.concepts.LaunchActivity
import com.dalvavel.concepts.MainActivity
import com.dalvavel.concepts.layout.Overlay
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A link to a tutorial page of the website opens in the in-app browser over the gallery. */
@RunWith(RobolectricTestRunner::class)
class InAppBrowserTest {

    /** A returning user: the reverse-trial start screen (its video layout does not inflate yet) was seen before. */
    private fun webViewIn(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewIn(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun tutorialLinkOpensInTheInAppBrowser() {
        AppStart.reverseTrialStartSeen()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app-website.example/tutorials/layers"))
        val launch = Robolectric.buildActivity(LaunchActivity::class.java, link).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(launch).nextStartedActivity).setup().get()
        // idleFor moves the simulated clock forward two seconds and runs every task due in that
        // time, which reaches delayed tasks that would not yet be due without the clock moving.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        AppStart.idle()

        val gallery = AppStart.shownFragment<GalleryFragment>(main)
        assertTrue(gallery.overlaysViewModel.isVisible(Overlay.InAppBrowser))
        val loaded = shadowOf(webViewIn(gallery.overlaysContainer.inAppBrowser)!!).lastLoadedUrl
        // startsWith allows query parameters after the page path.
        assertTrue(loaded, loaded.startsWith("https://app-website.example/tutorials/layers"))
    }
}
