package com.dalvavel.concepts.jobs.settings

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.dalvavel.concepts.AppStart
import com.dalvavel.concepts.R
import com.dalvavel.concepts.dialog.SettingsMenuPage
import com.dalvavel.concepts.jobs.canvas.OpenCanvas
import com.dalvavel.concepts.standin.CoreShadow
import com.dalvavel.concepts.view.DialogTest
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import java.io.File

/** Job 78: the settings "Test" page (present when the app's files hold "Tests") hands its filter and run to the engine's test controller. */
@RunWith(RobolectricTestRunner::class)
class DeveloperTestsPageTest {

    @Test
    fun testPageSendsTheFilterAndRunsTheTests() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        AppStart.firstTimeSetupDone()
        File(context.filesDir, "Tests").mkdirs()
        val canvas = OpenCanvas.newDrawing().canvas
        AppStart.settle()
        canvas.headerBar.findViewById<View>(R.id.settingsButton).performClick()
        AppStart.settle()
        val tabs = AppStart.findView(canvas.settingsOverlay, TabLayout::class.java)!!
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.tag == SettingsMenuPage.Test }.select()
        AppStart.settle()
        val page = AppStart.findView(canvas.settingsOverlay, DialogTest::class.java)!!
        page.findViewById<EditText>(R.id.nameFilter).setText("grid")
        val tests = canvas.canvasController.testController
        assertEquals("grid", tests.filter)
        page.findViewById<View>(R.id.runTests).performClick()
        AppStart.settle()
        // the stand-in engine has no test cases: the run begins and ends at once
        val calls = Shadow.extract<CoreShadow>(tests).calls
        assertTrue(calls.contains("beginTestImpl") && calls.contains("endTestImpl"))
        assertEquals("No test cases found!", page.findViewById<TextView>(R.id.testLog).text.toString())
    }
}
