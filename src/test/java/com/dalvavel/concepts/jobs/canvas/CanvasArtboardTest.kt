/*
 * Tests the artboard controls in the canvas settings overlay against the engine's settings
 * elements. openSettings toggles the overlay and returns it once the app has settled.
 * artboardElement reaches the engine's artboard settings, whose state the tests read back. One
 * test picks a preset from the presets popup, one types a custom width, and one flips the artboard
 * drag switch on the Interaction tab and reads what the stylus element recorded through its
 * Robolectric shadow.
 */
package com.dalvavel.concepts.jobs.canvas

import android.widget.CompoundButton
import com.dalvavel.concepts.AppStart
import com.dalvavel.concepts.core.ArtboardPreset
import com.dalvavel.concepts.core.ui.CanvasSettingsStylusElementToggle
import com.dalvavel.concepts.dialog.SettingsMenuPage
import com.dalvavel.concepts.dialog.SettingsOverlayView
import com.dalvavel.concepts.standin.NativeCanvasSettingsStylusElementAnswers
import com.dalvavel.concepts.view.DialogWorkspace
import com.dalvavel.concepts.view.StylusSettingsView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowPopupMenu

/** Artboard preset and custom size from the settings' workspace page; the artboard drag switch. */
@RunWith(RobolectricTestRunner::class)
class CanvasArtboardTest {

    /**
     * Ten rounds of a 20 ms sleep and a looper idle, about 200 ms, so posted work has run before
     * any assertion.
     */
    private fun settle() = repeat(10) { Thread.sleep(20); AppStart.idle() }

    private fun openSettings(opened: OpenCanvas.Opened): SettingsOverlayView {
        opened.canvas.toggleSettingsOverlay()
        settle()
        return AppStart.findView(opened.canvas.requireView(), SettingsOverlayView::class.java)!!
    }

    private fun artboardElement(opened: OpenCanvas.Opened) = opened.canvas.canvasElements.settingsElement().artboardElement()

    @Test
    fun presetChosenInTheArtboardMenuGoesToTheEngine() {
        val opened = OpenCanvas.newDrawing()
        val workspace = AppStart.findView(openSettings(opened), DialogWorkspace::class.java)!!
        workspace.findViewById<android.view.View>(com.dalvavel.concepts.R.id.artboardPresetsButton).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // Presets sit in submenus of the popup. Each top-level item's submenu is searched for the
        // A4 id and the first match is taken; first() throws if no submenu has it.
        val a4 = (0 until popup.menu.size()).mapNotNull { popup.menu.getItem(it).subMenu?.findItem(ArtboardPreset.A4.value) }.first()
        assertEquals("A4", a4.title.toString())
        // Calls the popup's click listener through its shadow, just as a tap on the item would.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(a4)
        assertEquals(ArtboardPreset.A4, artboardElement(opened).state().activePreset)
        // Choosing A4 also updates the width field, which shows the preset's width in millimetres.
        assertEquals("210 mm", workspace.findViewById<android.widget.EditText>(com.dalvavel.concepts.R.id.artboardWidthField).text.toString())
    }

    @Test
    fun customWidthIsSentWhenTheFieldLosesFocus() {
        val opened = OpenCanvas.newDrawing()
        val workspace = AppStart.findView(openSettings(opened), DialogWorkspace::class.java)!!
        val width = workspace.findViewById<android.widget.EditText>(com.dalvavel.concepts.R.id.artboardWidthField)
        // The field is focused, edited and then unfocused; the loss of focus is what this test
        // expects to send the value.
        width.requestFocus()
        width.setText("1200")
        width.clearFocus()
        // The engine's state keeps the width as the typed string.
        assertEquals("1200", artboardElement(opened).state().width)
    }

    @Test
    fun artboardDragSwitchTogglesTheStylusSetting() {
        val opened = OpenCanvas.newDrawing()
        val settings = openSettings(opened)
        val tabs = AppStart.findView(settings, TabLayout::class.java)!!
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.tag == SettingsMenuPage.Interaction }.select()
        settle()
        val stylus = AppStart.findView(settings, StylusSettingsView::class.java)!!
        stylus.findViewById<CompoundButton>(com.dalvavel.concepts.R.id.enableArtboardDrag).performClick()
        // Shadow.extract returns the Robolectric shadow that records calls on the stylus element;
        // toggled lists each toggle in order.
        val element: NativeCanvasSettingsStylusElementAnswers = Shadow.extract(opened.canvas.canvasElements.settingsElement().stylusElement())
        // Exactly one ArtboardDrag toggle: one click must send one toggle and nothing else.
        assertEquals(listOf(CanvasSettingsStylusElementToggle.ArtboardDrag), element.toggled)
    }
}
