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
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/** Job 78: the settings "Test" page (present when the app's files hold "Tests") hands its filter and run to the engine's test controller. */
@RunWith(RobolectricTestRunner::class)
class DeveloperTestsPageTest {

    private fun settle() {
        repeat(10) { Thread.sleep(20); AppStart.idle() }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
    }

    @Test
    fun testPageSendsTheFilterAndRunsTheTests() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        AppStart.firstTimeSetupDone()
        File(context.filesDir, "Tests").mkdirs()
        val canvas = OpenCanvas.newDrawing().canvas
        settle()
        canvas.headerBar.findViewById<View>(R.id.settingsButton).performClick()
        settle()
        val tabs = AppStart.findView(canvas.settingsOverlay, TabLayout::class.java)!!
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.tag == SettingsMenuPage.Test }.select()
        settle()
        val page = AppStart.findView(canvas.settingsOverlay, DialogTest::class.java)!!
        page.findViewById<EditText>(R.id.nameFilter).setText("grid")
        val tests = canvas.canvasController.testController
        assertEquals("grid", tests.filter)
        page.findViewById<View>(R.id.runTests).performClick()
        settle()
        // the stand-in engine has no test cases: the run begins and ends at once
        val calls = Shadow.extract<CoreShadow>(tests).calls
        assertTrue(calls.contains("beginTestImpl") && calls.contains("endTestImpl"))
        assertEquals("No test cases found!", page.findViewById<TextView>(R.id.testLog).text.toString())
    }
}
