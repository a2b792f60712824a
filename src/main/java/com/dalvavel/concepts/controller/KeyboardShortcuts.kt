/*
 * Translates Android key events into editor Actions and publishes the latest one through a
 * StateFlow for observers. Plain keys (digits 1 to 8, Escape and Delete) go through keyUpEvent,
 * and modifier chords are looked up in the shortcut table by shortcutKeyEvent; both return whether
 * they handled the event. The published value stays set until actionConsumed resets it to None.
 * The companion maps the chord-driven toggles onto their stylus button equivalents.
 */
package com.dalvavel.concepts.controller

import android.view.KeyEvent
import com.dalvavel.concepts.core.StylusButtonAction
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class KeyboardShortcuts {

    sealed class Action {
        object None : Action()
        object Undo : Action()
        object Redo : Action()
        object SelectAll : Action()
        object CutToClipboard : Action()
        object CopyToClipboard : Action()
        object Paste : Action()
        object DeleteSelection : Action()
        object DismissSelection : Action()
        object OpenSettings : Action()
        object ToggleSnap : Action()
        object ColorPicker : Action()
        object PreviousTool : Action()
        object TogglePan : Action()
        object ToggleHardEraser : Action()
        object ToggleSoftEraser : Action()
        object ToggleNudge : Action()
        object ToggleSelection : Action()
        object ToggleColorWheel : Action()
        object ToggleSlice : Action()
        object Group : Action()
        object Ungroup : Action()
        object Lock : Action()
        object Unlock : Action()
        object DuplicateSelection : Action()
        object RestoreSelection : Action()

        /**
         * A plain class, not a data class, so each instance is a new value to the StateFlow and
         * equals only itself.
         */
        class ToolSelection(val toolIndex: Int) : Action()
    }

    data class KeyboardShortcut(
            val keyCode: Int,
            val modifiers: Int
    ) {
        /**
         * hasModifiers requires exactly the given modifier set, so Ctrl+Shift+Z does not match the
         * Ctrl+Z entry. A generic flag such as META_CTRL_ON accepts either Ctrl key, while a left
         * or right flag demands that specific key.
         */
        fun matches(keyEvent: KeyEvent) = keyEvent.keyCode == keyCode && keyEvent.hasModifiers(modifiers)
    }

    /**
     * StateFlow ignores an assignment equal to its current value, so a repeated object action
     * reaches collectors again only after a reset to None.
     */
    private val _keyEvents = MutableStateFlow<Action>(Action.None)
    val keyEvents: StateFlow<Action> = _keyEvents.asStateFlow()

    /**
     * Chord-to-action table kept in insertion order; Redo is reachable by both Ctrl+Y and
     * Ctrl+Shift+Z.
     */
    private val actions: Map<KeyboardShortcut, Action> = mapOf(
        KeyboardShortcut(KeyEvent.KEYCODE_A, KeyEvent.META_CTRL_ON) to Action.SelectAll,
        KeyboardShortcut(KeyEvent.KEYCODE_C, KeyEvent.META_CTRL_ON) to Action.CopyToClipboard,
        KeyboardShortcut(KeyEvent.KEYCODE_D, KeyEvent.META_CTRL_ON) to Action.DuplicateSelection,
        KeyboardShortcut(KeyEvent.KEYCODE_D, KeyEvent.META_CTRL_ON or KeyEvent.META_SHIFT_ON) to Action.RestoreSelection,
        KeyboardShortcut(KeyEvent.KEYCODE_G, KeyEvent.META_CTRL_ON) to Action.Group,
        KeyboardShortcut(KeyEvent.KEYCODE_G, KeyEvent.META_CTRL_ON or KeyEvent.META_SHIFT_ON) to Action.Ungroup,
        KeyboardShortcut(KeyEvent.KEYCODE_L, KeyEvent.META_CTRL_ON) to Action.Lock,
        KeyboardShortcut(KeyEvent.KEYCODE_L, KeyEvent.META_CTRL_ON or KeyEvent.META_SHIFT_ON) to Action.Unlock,
        KeyboardShortcut(KeyEvent.KEYCODE_V, KeyEvent.META_CTRL_ON) to Action.Paste,
        KeyboardShortcut(KeyEvent.KEYCODE_X, KeyEvent.META_CTRL_ON) to Action.CutToClipboard,
        KeyboardShortcut(KeyEvent.KEYCODE_Y, KeyEvent.META_CTRL_ON) to Action.Redo,
        KeyboardShortcut(KeyEvent.KEYCODE_Z, KeyEvent.META_CTRL_ON) to Action.Undo,
        KeyboardShortcut(KeyEvent.KEYCODE_Z, KeyEvent.META_CTRL_ON or KeyEvent.META_SHIFT_ON) to Action.Redo,

        KeyboardShortcut(KeyEvent.KEYCODE_DPAD_UP, KeyEvent.META_CTRL_RIGHT_ON or KeyEvent.META_SHIFT_LEFT_ON) to Action.ToggleSnap,

        KeyboardShortcut(KeyEvent.KEYCODE_DPAD_UP, KeyEvent.META_CTRL_LEFT_ON or KeyEvent.META_SHIFT_LEFT_ON) to Action.ColorPicker,
        KeyboardShortcut(KeyEvent.KEYCODE_DPAD_UP, KeyEvent.META_CTRL_RIGHT_ON or KeyEvent.META_SHIFT_RIGHT_ON) to Action.PreviousTool,
        KeyboardShortcut(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.META_CTRL_RIGHT_ON or KeyEvent.META_SHIFT_LEFT_ON) to Action.TogglePan,
        KeyboardShortcut(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.META_CTRL_LEFT_ON or KeyEvent.META_SHIFT_RIGHT_ON) to Action.ToggleHardEraser,
        KeyboardShortcut(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.META_CTRL_RIGHT_ON or KeyEvent.META_SHIFT_LEFT_ON) to Action.ToggleNudge,
        KeyboardShortcut(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.META_CTRL_LEFT_ON or KeyEvent.META_SHIFT_RIGHT_ON) to Action.ToggleSoftEraser,
        KeyboardShortcut(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.META_CTRL_RIGHT_ON or KeyEvent.META_SHIFT_LEFT_ON) to Action.ToggleSelection,
        KeyboardShortcut(KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.META_CTRL_LEFT_ON or KeyEvent.META_SHIFT_LEFT_ON) to Action.ToggleColorWheel,
        KeyboardShortcut(KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.META_CTRL_LEFT_ON or KeyEvent.META_SHIFT_RIGHT_ON) to Action.ToggleSlice
    )

    /**
     * Scans every entry and takes the first match in table order, or null when no chord fits.
     */
    private fun findAction(keyEvent: KeyEvent) = actions.filter {
        (key, _) -> key.matches(keyEvent)
    }.entries.firstOrNull()?.value

    private fun isDeleteSelection(keyEvent: KeyEvent) : Boolean {
        return keyEvent.keyCode == KeyEvent.KEYCODE_DEL
    }

    private fun isDismissSelection(keyEvent: KeyEvent) : Boolean {
        return keyEvent.keyCode == KeyEvent.KEYCODE_ESCAPE
    }

    private fun isToolSelection(keyEvent: KeyEvent) : Boolean {
        // Accepts the eight key codes KEYCODE_1 through KEYCODE_8; the 9 and 0 keys fall outside
        // the half-open range.
        return keyEvent.keyCode in KeyEvent.KEYCODE_1 until (KeyEvent.KEYCODE_1 + 8)
    }

    /**
     * Zero-based: key 1 gives 0, key 3 gives 2, key 8 gives 7.
     */
    private fun toolIndex(keyEvent: KeyEvent) = keyEvent.keyCode - KeyEvent.KEYCODE_1

    /**
     * Clears only if the published action is still the one the caller handled, so an action set in
     * between is not lost; a ToolSelection matches only the exact instance that was published.
     */
    fun actionConsumed(action: Action) {
        if (_keyEvents.value == action && _keyEvents.value != Action.None) {
            _keyEvents.value = Action.None
        }
    }

    /**
     * Ignores modifiers and checks digits first, then Escape, then Delete; any other key returns
     * false and leaves the flow unchanged.
     */
    fun keyUpEvent(keyEvent: KeyEvent) : Boolean {
        if (isToolSelection(keyEvent)) {
            _keyEvents.value = Action.ToolSelection(toolIndex(keyEvent))
            return true
        }
        if (isDismissSelection(keyEvent)) {
            _keyEvents.value = Action.DismissSelection
            return true
        }
        if (isDeleteSelection(keyEvent)) {
            _keyEvents.value = Action.DeleteSelection
            return true
        }
        return false
    }

    /**
     * Publishes the matched chord's action and returns true; with no match the flow is untouched
     * and the result is false.
     */
    fun shortcutKeyEvent(keyEvent: KeyEvent) : Boolean {
        val action = findAction(keyEvent)
        action?.let {
            _keyEvents.value = it
        }
        return action != null
    }

    companion object {
        /**
         * Built on first access and keyed by exactly the ten D-pad chord actions; any other action
         * has no entry.
         */
        val stylusKeyboardActions: Map<Action, StylusButtonAction> by lazy {
            mapOf(
                Action.ToggleColorWheel to StylusButtonAction.ToggleColorWheel,
                Action.ToggleSoftEraser to StylusButtonAction.ToggleSoftEraser,
                Action.ToggleHardEraser to StylusButtonAction.ToggleHardEraser,
                Action.ColorPicker to StylusButtonAction.ColorPicker,
                Action.ToggleSelection to StylusButtonAction.ToggleSelection,
                Action.ToggleNudge to StylusButtonAction.ToggleNudge,
                Action.TogglePan to StylusButtonAction.TogglePan,
                Action.ToggleSlice to StylusButtonAction.ToggleSlice,
                Action.ToggleSnap to StylusButtonAction.ToggleSnap,
                Action.PreviousTool to StylusButtonAction.PreviousTool
            )
        }
    }
}
