/*
 * Makes two checks. First, the gallery header adds the developer-mode button only after the
 * engine's developer element reports a state. Second, the canvas settings Test page passes its
 * name filter to the canvas test controller and starts a run. The engine side is played through
 * CoreShadow: the first test writes a state and notifies the listeners, and the second reads the
 * test controller's recorded calls. The Tests folder in the app's files directory is created
 * before the drawing is opened.
 */
package com.dalvavel.concepts.jobs.settings

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.dalvavel.concepts.AppStart
import com.dalvavel.concepts.R
import com.dalvavel.concepts.core.ui.GalleryDeveloperElement
import com.dalvavel.concepts.core.ui.GalleryDeveloperElementState
import com.dalvavel.concepts.dialog.SettingsMenuPage
import com.dalvavel.concepts.jobs.canvas.OpenCanvas
import com.dalvavel.concepts.standin.CoreShadow
import com.dalvavel.concepts.view.DialogTest
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import java.io.File

/** The settings "Test" page (present when the app's files hold "Tests") hands its filter and run to the engine's test controller; the header's developer-mode button shows only when the engine offers it. */
@RunWith(RobolectricTestRunner::class)
class DeveloperTestsPageTest {

    @Test
    fun theHeaderShowsDeveloperModeOnlyWhenTheEngineOffersIt() {
        AppStart.reverseTrialStartSeen()
        val main = AppStart.mainActivity().get()
        // Before any state is reported, the button is absent from the view tree rather than merely
        // hidden.
        assertNull(main.findViewById<View>(R.id.dev_mode_button))

        val element = Shadow.extract<CoreShadow>(main.developerElement)
        // A state holding only an empty array is enough for the button to appear once the
        // listeners are told.
        element.put("state", GalleryDeveloperElementState(emptyArray()))
        element.listeners.forEach { (it as GalleryDeveloperElement.Listener).onStateChanged() }
        // The idle lets the header react to onStateChanged before the view tree is searched again.
        AppStart.idle()
        assertNotNull(main.findViewById<View>(R.id.dev_mode_button))
    }

    @Test
    fun testPageSendsTheFilterAndRunsTheTests() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        AppStart.firstTimeSetupDone()
        // The folder is created before the drawing opens, so the settings menu for that canvas can
        // offer the Test page.
        File(context.filesDir, "Tests").mkdirs()
        val canvas = OpenCanvas.newDrawing().canvas
        AppStart.settle()
        canvas.headerBar.findViewById<View>(R.id.settingsButton).performClick()
        AppStart.settle()
        // The TabLayout is found under the settings overlay, and the Test page is selected by its
        // tag.
        val tabs = AppStart.findView(canvas.settingsOverlay, TabLayout::class.java)!!
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.tag == SettingsMenuPage.Test }.select()
        AppStart.settle()
        val page = AppStart.findView(canvas.settingsOverlay, DialogTest::class.java)!!
        page.findViewById<EditText>(R.id.nameFilter).setText("grid")
        val tests = canvas.canvasController.testController
        // Setting the text alone updates the controller's filter, with no button press or settle
        // in between.
        assertEquals("grid", tests.filter)
        page.findViewById<View>(R.id.runTests).performClick()
        AppStart.settle()
        // the stand-in engine has no test cases: the run begins and ends at once
        val calls = Shadow.extract<CoreShadow>(tests).calls
        // A single click must record both beginTestImpl and endTestImpl on the controller's
        // shadow.
        assertTrue(calls.contains("beginTestImpl") && calls.contains("endTestImpl"))
        // The page's log shows exactly this message for a run with no cases.
        assertEquals("No test cases found!", page.findViewById<TextView>(R.id.testLog).text.toString())
    }
}
