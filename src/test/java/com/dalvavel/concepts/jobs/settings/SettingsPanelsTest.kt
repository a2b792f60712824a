/*
 * Drives the canvas settings overlay under Robolectric with real view clicks and key events. It
 * then reads the result back from the canvas controllers, the settings element's state or the
 * keyboard shortcuts view model. Each test opens a new drawing through openSettings, which clicks
 * the header's settings button and selects the tab whose tag equals the wanted page; workspace and
 * interaction then find that page's dialog view inside the overlay. Every action is followed by
 * AppStart.settle before anything is checked. Shortcut tests put a row into recording with
 * onEditValue, then feed Ctrl and K through the activity's onKeyDown with pressCtrlK.
 */
package com.dalvavel.concepts.jobs.settings

import android.content.pm.PackageManager
import android.view.View
import android.widget.CompoundButton
import com.dalvavel.concepts.AppStart
import com.dalvavel.concepts.CanvasFragment
import com.dalvavel.concepts.R
import com.dalvavel.concepts.core.BackgroundType
import com.dalvavel.concepts.core.GridCategory
import com.dalvavel.concepts.core.GridPreset
import com.dalvavel.concepts.core.KeyboardCommand
import com.dalvavel.concepts.core.KeyboardShortcut
import com.dalvavel.concepts.core.LongPressBehavior
import com.dalvavel.concepts.core.MeasurementDisplayUnits
import com.dalvavel.concepts.core.ui.CanvasSettingsTouchInputElementMultiTapOption
import com.dalvavel.concepts.core.Modifiers
import com.dalvavel.concepts.keyboardshortcuts.KeyboardShortcutsViewModel
import com.dalvavel.concepts.keyboardshortcuts.Shortcut
import android.view.KeyEvent
import com.dalvavel.concepts.dialog.SettingsMenuPage
import com.dalvavel.concepts.jobs.canvas.OpenCanvas
import com.dalvavel.concepts.layout.Overlay
import com.dalvavel.concepts.standin.CoreShadow
import com.dalvavel.concepts.view.AutoHorizontalScrollView
import com.dalvavel.concepts.view.DialogInteraction
import com.dalvavel.concepts.view.DialogWorkspace
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow

/** The settings overlay's Workspace and Interaction pages hand changes to the engine. */
@RunWith(RobolectricTestRunner::class)
class SettingsPanelsTest {

    /**
     * JUnit runs this before each test, ahead of any activity or canvas the test creates.
     */
    @Before
    fun returningUser() = AppStart.firstTimeSetupDone()

    /** Opens the settings from the canvas header's Settings button, on [page]. */
    private fun openSettings(page: SettingsMenuPage): CanvasFragment {
        // Each call opens its own new drawing and takes its canvas fragment.
        val canvas = OpenCanvas.newDrawing().canvas
        AppStart.settle()
        canvas.headerBar.findViewById<View>(R.id.settingsButton).performClick()
        AppStart.settle()
        // The overlay must be visible before its tabs are searched; otherwise the findView below
        // returns null and the !! fails.
        assertTrue(canvas.overlaysViewModel.isVisible(Overlay.Settings))
        // Tabs are matched by tag, not by position, so a different tab order still finds the page;
        // first throws NoSuchElementException if no tab carries the page as its tag.
        val tabs = AppStart.findView(canvas.settingsOverlay, TabLayout::class.java)!!
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.tag == page }.select()
        // Settling after the selection lets the chosen page's view be in place before workspace or
        // interaction look for it.
        AppStart.settle()
        return canvas
    }

    /**
     * Both lookups expect the page to have been selected in openSettings; the !! fails the test if
     * the overlay holds no such view.
     */
    private fun workspace(canvas: CanvasFragment) = AppStart.findView(canvas.settingsOverlay, DialogWorkspace::class.java)!!
    private fun interaction(canvas: CanvasFragment) = AppStart.findView(canvas.settingsOverlay, DialogInteraction::class.java)!!
    /**
     * The combo that pressCtrlK is expected to record: K with only the control modifier set.
     */
    private val ctrlK = KeyboardShortcut(KeyEvent.KEYCODE_K, Modifiers(shift = false, control = true, alt = false, os = false))

    /** Ctrl, then K, pressed on the keyboard while a shortcut row waits for its keys. */
    private fun pressCtrlK(canvas: CanvasFragment) {
        // Ctrl is sent before K, each only as a key-down through the activity, with a settle after
        // each press so the recording sees them in that order.
        for (code in listOf(KeyEvent.KEYCODE_CTRL_LEFT, KeyEvent.KEYCODE_K)) {
            canvas.requireActivity().onKeyDown(code, KeyEvent(KeyEvent.ACTION_DOWN, code))
            AppStart.settle()
        }
    }

    /**
     * The engine's canvas elements must already be loaded, or the !! fails; the tests read the
     * grid, touch input, stylus and measurement sub-states through this.
     */
    private fun settingsElement(canvas: CanvasFragment) = canvas.canvasViewModel.canvasElements!!.settingsElement()

    @Test
    fun workspaceBackgroundGoesToTheCanvas() {
        val canvas = openSettings(SettingsMenuPage.Workspace)
        // Options on the workspace page are found by using their enum value as the view tag.
        workspace(canvas).findViewWithTag<View>(BackgroundType.Blueprint).performClick()
        AppStart.settle()
        assertEquals(BackgroundType.Blueprint, canvas.canvasController.backgroundController.type())
    }

    @Test
    fun workspaceGridChosenIsTheCanvasGrid() {
        val canvas = openSettings(SettingsMenuPage.Workspace)
        workspace(canvas).findViewWithTag<View>(GridCategory.Lined).performClick()
        AppStart.settle()
        // Choosing the Lined category is expected to yield the Lined_Narrow preset in the grid
        // element's editing state, which must not be null.
        assertEquals(GridPreset.Lined_Narrow, settingsElement(canvas).gridElement().state().editing!!.preset)
    }

    @Test
    fun secondTapOnCustomColorMakesWayForTheColorPicker() {
        val canvas = openSettings(SettingsMenuPage.Workspace)
        val customColor = workspace(canvas).findViewWithTag<View>(BackgroundType.CustomColor)
        customColor.performClick()
        AppStart.settle()
        // the first tap only selects the custom colour
        assertEquals(BackgroundType.CustomColor, canvas.canvasController.backgroundController.type())
        // After the first tap the overlay is still open.
        assertTrue(canvas.overlaysViewModel.isVisible(Overlay.Settings))
        customColor.performClick()
        AppStart.settle()
        // A second tap on the already chosen option closes the settings overlay.
        assertFalse(canvas.overlaysViewModel.isVisible(Overlay.Settings))
    }

    @Test
    fun endOfAPanelDragAnchorsItToACorner() {
        val canvas = openSettings(SettingsMenuPage.Workspace)
        // what the drag gesture calls when the finger lifts
        canvas.overlaysContainer.overlayDragEnded(Overlay.Settings)
        AppStart.settle()
        // Blocks until overlayPositionUpdate emits; its first value must name the settings
        // overlay, and the overlay must still be visible afterwards.
        val ended = runBlocking { canvas.overlaysContainer.overlayPositionUpdate.first() }
        assertEquals(Overlay.Settings, ended.overlay)
        assertTrue(canvas.overlaysViewModel.isVisible(Overlay.Settings))
    }

    @Test
    fun workspaceLowLatencySwitchGoesToTheRenderer() {
        val canvas = openSettings(SettingsMenuPage.Workspace)
        val switch = workspace(canvas).findViewById<CompoundButton>(R.id.enableLowLatency)
        switch.performClick()
        AppStart.settle()
        // Shadow.extract returns the Robolectric shadow of the renderer controller, whose state
        // map records the values the controller was given.
        val renderer = Shadow.extract<CoreShadow>(canvas.canvasController.rendererController)
        // The expected value is the switch's own checked state after the click, so the test holds
        // whatever the switch's starting value is.
        assertEquals(switch.isChecked, renderer.state["lowLatencyModeEnabled"])
    }

    @Test
    fun gestureTapAndHoldActionGoesToTheTouchSettings() {
        val canvas = openSettings(SettingsMenuPage.Interaction)
        // Uses the last LongPressBehavior entry and looks up its row by tag inside the
        // tap-and-hold scroll view.
        val behavior = LongPressBehavior.entries.last()
        val row = interaction(canvas).findViewById<View>(R.id.tapAndHoldViewScrollView).findViewWithTag<View>(behavior)
        row.performClick()
        AppStart.settle()
        assertEquals(behavior, settingsElement(canvas).touchInputElement().state().tapAndHold.behavior)
    }

    @Test
    fun twoFingerTapActionReadsBackWhenTheSettingsOpenAgain() {
        // a phone's touchscreen tells two fingers apart; without it the rows stay disabled
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH, true)
        val canvas = openSettings(SettingsMenuPage.Interaction)
        // Takes the last option row in the scroll view's container and reads its option back from
        // the tag; the cast fails if the tag holds another type.
        val last = interaction(canvas).findViewById<AutoHorizontalScrollView>(R.id.twoFingerTapViewScrollView).containerChildren().last()
        val option = last.tag as CanvasSettingsTouchInputElementMultiTapOption
        last.performClick()
        AppStart.settle()
        // Two more clicks on the settings button close the overlay and open it again, so the
        // checks below see the rows as they are when the settings reopen.
        canvas.headerBar.findViewById<View>(R.id.settingsButton).performClick()
        AppStart.settle()
        canvas.headerBar.findViewById<View>(R.id.settingsButton).performClick()
        AppStart.settle()
        assertEquals(option, settingsElement(canvas).touchInputElement().state().multiTap.twoFingerTap)
        val row = interaction(canvas).findViewById<View>(R.id.twoFingerTapViewScrollView).findViewWithTag<View>(option)
        // The row tagged with the chosen option must be the selected one.
        assertTrue(row.isSelected)
    }

    @Test
    fun stylusEraserActionGoesToTheStylusSettings() {
        val canvas = openSettings(SettingsMenuPage.Interaction)
        val kind = com.dalvavel.concepts.core.EraserActionKind.Slice
        // The Slice option is looked up by tag inside the interaction dialog's stylus section.
        interaction(canvas).stylus.findViewWithTag<View>(kind).performClick()
        AppStart.settle()
        assertEquals(kind, settingsElement(canvas).stylusElement().state().eraserAction.kind)
    }

    @Test
    fun stylusPressureSwitchReadsBack() {
        val canvas = openSettings(SettingsMenuPage.Interaction)
        val switch = interaction(canvas).findViewById<CompoundButton>(R.id.enableStylusPressure)
        switch.performClick()
        AppStart.settle()
        assertEquals(switch.isChecked, settingsElement(canvas).stylusElement().state().preferences.pressure)
        // The switch starts off: one click must leave it checked, and the stylus pressure
        // preference must match it.
        assertTrue(switch.isChecked)
    }

    @Test
    fun workspaceOffersTheUnitsAndKeepsTheChosenOne() {
        val canvas = openSettings(SettingsMenuPage.Workspace)
        val inches = workspace(canvas).findViewWithTag<View>(MeasurementDisplayUnits.ImperialInches)
        // Every MeasurementDisplayUnits entry must have a tagged view on the page; a missing one
        // makes the count fall below entries.size.
        assertEquals(MeasurementDisplayUnits.entries.size, MeasurementDisplayUnits.entries.count { workspace(canvas).findViewWithTag<View>(it) != null })
        inches.performClick()
        AppStart.settle()
        assertEquals(MeasurementDisplayUnits.ImperialInches, settingsElement(canvas).measurementsElement().state().displayUnits.active)
    }

    @Test
    fun keyboardShortcutsSwitchEnablesKeyboardInput() {
        val canvas = openSettings(SettingsMenuPage.Interaction)
        val input = canvas.canvasController.inputController
        val switch = interaction(canvas).findViewById<CompoundButton>(R.id.enableKeyboardShortcuts)
        // Reads the keyboard input flag before the click and expects the opposite afterwards, so
        // the test does not depend on the starting value.
        val before = input.keyboardInputEnabled()
        switch.performClick()
        AppStart.settle()
        assertEquals(!before, input.keyboardInputEnabled())
    }

    @Test
    fun recordedKeyComboBecomesTheCommandsShortcut() {
        val canvas = openSettings(SettingsMenuPage.Interaction)
        // Opens the shortcuts editor from the interaction page before any row is put into
        // recording.
        interaction(canvas).findViewById<View>(R.id.editShortcuts).performClick()
        AppStart.settle()
        val shortcuts = canvas.keyboardShortcutsViewModel
        // what the adapter's shortcut value click calls for the row
        shortcuts.onEditValue(Shortcut.OpenWorkspaceSettings)
        pressCtrlK(canvas)
        assertEquals(ctrlK, canvas.canvasController.inputController.getUserKeyboardShortcut(KeyboardCommand.OpenWorkspaceSettings))
        // Once the combo is recorded, the command holds Ctrl+K and the list is back in ReadOnly,
        // so recording has ended.
        assertEquals(KeyboardShortcutsViewModel.ListState.ReadOnly, shortcuts.viewState.value)
    }

    @Test
    fun resetAllRestoresTheDefaultShortcuts() {
        val canvas = openSettings(SettingsMenuPage.Interaction)
        val shortcuts = canvas.keyboardShortcutsViewModel
        // the reset-all button, then its confirm button
        shortcuts.onResetAll()
        // Reset-all only asks at first: the state moves to ShowingResetAll, and nothing is
        // restored until the reset is confirmed.
        assertEquals(KeyboardShortcutsViewModel.ListState.ShowingResetAll, shortcuts.viewState.value)
        shortcuts.onResetAllConfirmed()
        val input = Shadow.extract<CoreShadow>(canvas.canvasController.inputController)
        // The input controller's shadow logs calls by name, and restoreDefaultShortcutsImpl must
        // be among them.
        assertTrue(input.calls.contains("restoreDefaultShortcutsImpl"))
        assertEquals(KeyboardShortcutsViewModel.ListState.ReadOnly, shortcuts.viewState.value)
    }

    @Test
    fun deleteKeyClearsTheCommandsShortcut() {
        val canvas = openSettings(SettingsMenuPage.Interaction)
        val shortcuts = canvas.keyboardShortcutsViewModel
        shortcuts.onEditValue(Shortcut.OpenWorkspaceSettings)
        pressCtrlK(canvas)
        // Ctrl+K is recorded first so there is a shortcut to clear; the second recording then
        // receives Delete.
        shortcuts.onEditValue(Shortcut.OpenWorkspaceSettings)
        canvas.requireActivity().onKeyDown(KeyEvent.KEYCODE_DEL, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        AppStart.settle()
        // After Delete, the command has no user shortcut at all.
        assertEquals(null, canvas.canvasController.inputController.getUserKeyboardShortcut(KeyboardCommand.OpenWorkspaceSettings))
        assertEquals(KeyboardShortcutsViewModel.ListState.ReadOnly, shortcuts.viewState.value)
    }

    @Test
    fun comboHeldByAnotherCommandAsksBeforeMovingIt() {
        val canvas = openSettings(SettingsMenuPage.Interaction)
        val shortcuts = canvas.keyboardShortcutsViewModel
        shortcuts.onEditValue(Shortcut.Undo)
        pressCtrlK(canvas)
        // Undo holds Ctrl+K at this point, so recording the same combo for OpenWorkspaceSettings
        // must not take it silently.
        shortcuts.onEditValue(Shortcut.OpenWorkspaceSettings)
        pressCtrlK(canvas)
        // The list must move to NewShortcutTaken and name Undo as the current holder; the cast
        // fails if any other state follows.
        val taken = shortcuts.viewState.value as KeyboardShortcutsViewModel.ListState.NewShortcutTaken
        assertEquals(Shortcut.Undo, taken.oldShortcut)
        // the row's overwrite (confirm) button
        shortcuts.onEditConfirmed(taken.newShortcutValue, taken.newShortcut)
        val input = canvas.canvasController.inputController
        // After confirming, the combo maps to the new command and Undo no longer has a user
        // shortcut.
        assertEquals(KeyboardCommand.OpenWorkspaceSettings, input.getCommandForShortcut(ctrlK))
        assertEquals(null, input.getUserKeyboardShortcut(KeyboardCommand.Undo))
    }
}
