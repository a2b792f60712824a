/*
 * Follows the canvas header's help button to the About tab of the app overlay and clicks What's
 * new. It checks that the InAppBrowser overlay becomes visible, with its WebView's last loaded URL
 * under the roadmap page. It then checks that the browser's close button hides the overlay again.
 * AppStart.settle runs after each click so the overlay state has been applied before the next step
 * reads it.
 */
package com.dalvavel.concepts.jobs.settings

import android.view.View
import android.webkit.WebView
import com.dalvavel.concepts.AppStart
import com.dalvavel.concepts.R
import com.dalvavel.concepts.dialog.AppMenuOption
import com.dalvavel.concepts.jobs.canvas.OpenCanvas
import com.dalvavel.concepts.layout.Overlay
import com.dalvavel.concepts.view.DialogAbout
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** On the canvas: About's What's new opens the roadmap page in the in-app browser, whose close button closes it. */
@RunWith(RobolectricTestRunner::class)
class CanvasWhatsNewTest {

    @Test
    fun whatsNewOnTheCanvasOpensTheRoadmapPageAndCloses() {
        AppStart.firstTimeSetupDone()
        val canvas = OpenCanvas.newDrawing().canvas
        AppStart.networkUp()
        canvas.headerBar.findViewById<View>(R.id.helpButton).performClick()
        AppStart.settle()
        val tabs = canvas.overlaysContainer.appOverlay.binding.tabBar
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.tag == AppMenuOption.About }.select()
        AppStart.settle()
        val about = canvas.overlaysContainer.appOverlay.binding.viewSwitcher.currentView as DialogAbout
        about.findViewById<View>(R.id.whatsNewButton).performClick()
        AppStart.settle()

        // The browser lives in the canvas overlays container, and its visibility is read from the
        // overlays view model.
        val browser = canvas.overlaysContainer.inAppBrowser
        assertTrue(canvas.overlaysViewModel.isVisible(Overlay.InAppBrowser))
        val loaded = shadowOf(AppStart.findView(browser, WebView::class.java)!!).lastLoadedUrl
        // startsWith allows a query or further path after the roadmap address, and the loaded URL
        // serves as the failure message.
        assertTrue(loaded, loaded.startsWith("https://app-website.example/android/roadmap"))

        // The browser's own close button, not a view-model call, must hide the overlay.
        browser.findViewById<View>(R.id.closeBtn).performClick()
        AppStart.settle()
        assertFalse(canvas.overlaysViewModel.isVisible(Overlay.InAppBrowser))
    }
}
