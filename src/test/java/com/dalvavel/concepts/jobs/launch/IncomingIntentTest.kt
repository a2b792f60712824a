/*
 * Checks how MainActivity routes ACTION_VIEW and note-creation intents. An intent can arrive as
 * the starting intent, where startWith builds LaunchActivity and then builds MainActivity from the
 * intent LaunchActivity started, or later through controller.newIntent. The engine's reaction is
 * read from the call names recorded on its shadow. The in-app browser's reaction is read from the
 * overlay view model and from the last URL its WebView loaded. Before each test, the reverse-trial
 * start screen is marked as seen and disk space is freed.
 */
package com.dalvavel.concepts.jobs.launch

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.dalvavel.concepts.AppStart
import com.dalvavel.concepts.GalleryFragment
import com.dalvavel.concepts.LaunchActivity
import com.dalvavel.concepts.MainActivity
import com.dalvavel.concepts.layout.Overlay
import com.dalvavel.concepts.standin.CoreShadow
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSystemClock

/** Intents that reach MainActivity: deep links to the engine, in-app browser links, CREATE_NOTE. */
@RunWith(RobolectricTestRunner::class)
class IncomingIntentTest {

    /**
     * This is a getter, so the application context is looked up on each use rather than when the
     * instance is built.
     */
    private val context get() = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun seenReverseTrialAndFreeSpace() {
        AppStart.reverseTrialStartSeen()
        AppStart.freeDiskSpace()
    }

    /**
     * The search walks the projects folder recursively and matches the exact file name, so
     * drawings in subfolders count; the size of the result tells how many were created.
     */
    private fun drawingsNamed(name: String) =
        File(context.filesDir, "projects").walk().filter { it.name == "$name.concepts" }.toList()

    private fun startWith(intent: Intent): MainActivity {
        val launch = Robolectric.buildActivity(LaunchActivity::class.java, intent).setup().get()
        // MainActivity is built from the intent that LaunchActivity started, so the tested intent
        // reaches it through the launch path.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(launch).nextStartedActivity).setup().get()
        AppStart.idle()
        return main
    }

    /**
     * The engine's shadow records the names of the calls made on it, and the tests look for the
     * "open" entry.
     */
    private fun engineCalls(main: MainActivity) = Shadow.extract<CoreShadow>(main.engine).calls

    @Test
    fun aDeepLinkArrivingLaterIsOpenedByTheEngine() {
        val controller = AppStart.mainActivity()
        val main = controller.get()
        // This is checked first so that a later "open" can only come from the new intent.
        assertFalse(engineCalls(main).contains("open"))

        // newIntent delivers the link to the activity that is already running, like a link that
        // arrives while the app is open.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("concepts://open/drawing?id=7")))
        AppStart.idle()

        assertTrue(engineCalls(main).contains("open"))
    }

    @Test
    fun aCreateNoteIntentCreatesANewDrawingOnceTheGalleryIsShown() {
        // Here the note intent is the starting intent, not a later one.
        val main = startWith(Intent("org.chromium.arc.intent.action.CREATE_NOTE"))
        // The expected file name is the default note name taken from the gallery module's
        // resources.
        val note = main.getString(com.dalvavel.concepts.gallery.R.string.default_name_note)

        // The intent waits one second after the gallery has appeared. The main looper then runs
        // one task at a time until the file is there (the new drawing opens in the canvas next).
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        val looper = shadowOf(Looper.getMainLooper())
        // This loop runs at most 1000 rounds. While the file is missing, a busy looper runs one
        // task and an idle looper waits 10 ms for other threads to post more work; once the file
        // exists, the remaining rounds do nothing. Sleeping is capped at about 1000 × 10 ms = 10
        // s.
        repeat(1000) { if (drawingsNamed(note).isEmpty()) { if (looper.isIdle) Thread.sleep(10) else looper.runOneTask() } }

        // Exactly one match is expected, so handling the intent must not create a second drawing.
        assertEquals(1, drawingsNamed(note).size)
    }

    @Test
    fun anEventLinkOnTheWebsiteOpensTheInAppBrowser() {
        val controller = AppStart.mainActivity()
        val main = controller.get()
        // A site link whose path starts with /event is expected to open the in-app browser
        // overlay.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://app-website.example/event/spring")))
        AppStart.idle()

        assertTrue(main.overlaysViewModel.isVisible(Overlay.InAppBrowser))
    }

    @Test
    fun aWebsiteLinkOutsideTheBrowserPathsGoesToTheEngine() {
        val controller = AppStart.mainActivity()
        val main = controller.get()
        // A path outside the browser paths, such as /pricing, goes to the engine instead and
        // leaves the browser overlay hidden.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://app-website.example/pricing")))
        AppStart.idle()

        assertFalse(main.overlaysViewModel.isVisible(Overlay.InAppBrowser))
        assertTrue(engineCalls(main).contains("open"))
    }

    @Test
    fun aDlinkDeepLinkOpensItsPageWithoutTheDlinkPart() {
        val controller = AppStart.mainActivity()
        val main = controller.get()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("concepts://dlink/tutorials/pens")))
        AppStart.idle()

        val browser = AppStart.shownFragment<GalleryFragment>(main).overlaysContainer.inAppBrowser
        val loaded = shadowOf(webViewIn(browser)).lastLoadedUrl
        // The dlink segment is dropped and only tutorials/pens is loaded on the website.
        // startsWith allows query parameters to follow.
        assertTrue(loaded, loaded.startsWith("https://app-website.example/tutorials/pens"))
    }

    /**
     * This is a depth-first search for the first WebView. A branch without one throws, runCatching
     * turns that into null so the search moves on, and firstNotNullOf throws if no child yields a
     * WebView.
     */
    private fun webViewIn(view: View): WebView = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOf { runCatching { webViewIn(view.getChildAt(it)) }.getOrNull() }
        else -> error("no WebView")
    }
}
