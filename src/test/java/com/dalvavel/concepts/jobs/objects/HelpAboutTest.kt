/*
 * Drives the Help overlay from the header's help button. openHelp clicks the button and returns
 * the App overlay view, whose view switcher shows either the help panel or the about panel. Panel
 * buttons then open website pages, and openedLink confirms that the in-app browser overlay is
 * showing and returns the URL its WebView loaded last. Each test marks the reverse-trial start
 * screen as seen before creating MainActivity.
 */
package com.dalvavel.concepts.jobs.objects

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.dalvavel.concepts.AppStart
import com.dalvavel.concepts.GalleryFragment
import com.dalvavel.concepts.MainActivity
import com.dalvavel.concepts.R
import com.dalvavel.concepts.dialog.AppMenuOption
import com.dalvavel.concepts.dialog.AppOverlayView
import com.dalvavel.concepts.layout.Overlay
import com.dalvavel.concepts.view.DialogAbout
import com.dalvavel.concepts.view.DialogHelp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The header Help button opens the Help panel and its About tab; their site links open in the in-app browser. */
@RunWith(RobolectricTestRunner::class)
class HelpAboutTest {

    /** A returning user: the reverse-trial start screen (its video layout does not inflate yet) was seen before. */
    private fun openHelp(main: MainActivity): AppOverlayView {
        AppStart.networkUp()
        main.findViewById<View>(R.id.helpButton).performClick()
        AppStart.idle()
        val gallery = AppStart.shownFragment<GalleryFragment>(main)
        // This fails early if the click did not show the App overlay, before the callers cast its
        // current panel.
        assertTrue(gallery.overlaysViewModel.isVisible(Overlay.App))
        return gallery.overlaysContainer.appOverlay
    }

    /** Pages of the app's website open in the in-app browser over the gallery. */
    private fun openedLink(main: MainActivity): String {
        val gallery = AppStart.shownFragment<GalleryFragment>(main)
        assertTrue(gallery.overlaysViewModel.isVisible(Overlay.InAppBrowser))
        // The !! fails the test if the browser overlay holds no WebView.
        return shadowOf(webViewIn(gallery.overlaysContainer.inAppBrowser)!!).lastLoadedUrl
    }

    /**
     * This is a depth-first search that returns the first WebView it finds, or null when the
     * subtree has none.
     */
    private fun webViewIn(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewIn(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun backClosesTheHelpPanelAndTheInAppBrowserBeforeItLeavesTheApp() {
        AppStart.reverseTrialStartSeen()
        val main = AppStart.mainActivity().get()
        val gallery = AppStart.shownFragment<GalleryFragment>(main)
        val help = openHelp(main).binding.viewSwitcher.currentView as DialogHelp
        help.findViewById<View>(R.id.readTheManualButton).performClick()
        AppStart.idle()
        assertTrue(gallery.overlaysViewModel.isVisible(Overlay.InAppBrowser))

        // The first back press closes both overlays together and keeps the activity open; only the
        // second press leaves the app.
        main.onBackPressedDispatcher.onBackPressed()
        AppStart.idle()
        assertFalse(gallery.overlaysViewModel.isVisible(Overlay.InAppBrowser))
        assertFalse(gallery.overlaysViewModel.isVisible(Overlay.App))
        assertFalse(main.isFinishing)
        main.onBackPressedDispatcher.onBackPressed()
        // This is checked straight after the second press, without idle(), so the activity must
        // start finishing within onBackPressed itself.
        assertTrue(main.isFinishing)
    }

    @Test
    fun helpButtonShowsHelpPanelAndTheManualOpensInTheInAppBrowser() {
        AppStart.reverseTrialStartSeen()
        val main = AppStart.mainActivity().get()
        val overlay = openHelp(main)
        val help = overlay.binding.viewSwitcher.currentView as DialogHelp
        val manual = help.findViewById<View>(R.id.readTheManualButton)
        // the label the layout gives through the app's own attribute
        assertEquals(main.getString(R.string.help_manual), AppStart.findView(manual, TextView::class.java)!!.text.toString())
        manual.performClick()
        AppStart.idle()
        val link = openedLink(main)
        // The link must start with the manual page and carry utm_medium=help; other query
        // parameters may appear in any position.
        assertTrue(link, link.startsWith("https://app-website.example/android/manual") && link.contains("utm_medium=help"))
    }

    @Test
    fun aboutTabShowsAboutPanelWhoseWhatsNewOpensTheRoadmapPage() {
        AppStart.reverseTrialStartSeen()
        val main = AppStart.mainActivity().get()
        val overlay = openHelp(main)
        // The About tab is found by its tag rather than its position, so reordering the tabs does
        // not break the test.
        val tabs = overlay.binding.tabBar
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.tag == AppMenuOption.About }.select()
        AppStart.idle()
        // Selecting the tab switches the view switcher's current view to the about panel, and the
        // cast fails otherwise.
        val about = overlay.binding.viewSwitcher.currentView as DialogAbout
        about.findViewById<View>(R.id.whatsNewButton).performClick()
        AppStart.idle()
        val link = openedLink(main)
        // Only the page prefix is checked, so query parameters may follow.
        assertTrue(link, link.startsWith("https://app-website.example/android/roadmap"))
    }
}
