/*
 * Turns hardware key events into queued Air menu actions and exposes them as a flow. A matching
 * event has its action added to a pending list held in a state flow. Collectors see that list's
 * first action and should call actionConsumed with its id so the next pending action surfaces. The
 * companion pairs each action with a stylus button action.
 */
package com.dalvavel.concepts.controller

import android.view.KeyEvent
import com.dalvavel.concepts.core.StylusButtonAction
import com.dalvavel.concepts.utility.add
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import java.util.UUID

/** Keyboard Shortcuts for Air menu actions. */
class AirActionShortcuts {
  
  /**
   * The default id is a random UUID drawn once, when each object is initialized. It stays stable
   * while the process runs but differs between runs, and it is what actionConsumed compares.
   */
  sealed class Action(val id: String = UUID.randomUUID().toString()) {
    object ToggleColorWheel : Action()
    object ToggleSoftEraser : Action()
    object ToggleHardEraser : Action()
    object ColorPicker : Action()
    object ToggleSelection : Action()
    object ToggleNudge : Action()
    object TogglePan : Action()
    object ToggleSlice : Action()
    object ToggleSnap : Action()
    object PreviousTool : Action()
  }
  
  data class KeyboardShortcut(val keyCode: Int, val modifiers: Int) {
    /**
     * hasModifiers requires exactly these modifiers. Because the masks use left and right
     * variants, the side pressed matters: Ctrl-right plus Shift-left is a different shortcut from
     * Ctrl-left plus Shift-left.
     */
    fun matches(event: KeyEvent) = event.keyCode == keyCode && event.hasModifiers(modifiers)
  }

  // Pending actions; only non-empty lists are exposed, as their first action.
  private val _keyEvents = MutableStateFlow<List<Action>>(emptyList())
  /**
   * A state flow emits only when the list changes, and empty lists are dropped, so collectors
   * receive nothing once the last action is consumed.
   */
  val keyEvents: Flow<Action> = _keyEvents
    .asStateFlow()
    .filter { it.isNotEmpty() }
    .map { it.first() }
  
  /**
   * Keys differ by key code or by the side of Ctrl or Shift. For example, DPAD_UP with right Ctrl
   * and left Shift gives ToggleSnap, while left Ctrl and left Shift gives ColorPicker.
   */
  private val actions = mapOf(

    KeyboardShortcut(
      keyCode = KeyEvent.KEYCODE_DPAD_UP,
      modifiers = KeyEvent.META_CTRL_RIGHT_ON or KeyEvent.META_SHIFT_LEFT_ON
    ) to Action.ToggleSnap,
    
    KeyboardShortcut(
      keyCode = KeyEvent.KEYCODE_DPAD_UP,
      modifiers = KeyEvent.META_CTRL_LEFT_ON or KeyEvent.META_SHIFT_LEFT_ON
    ) to Action.ColorPicker,

    KeyboardShortcut(
      keyCode = KeyEvent.KEYCODE_DPAD_UP,
      modifiers = KeyEvent.META_CTRL_RIGHT_ON or KeyEvent.META_SHIFT_RIGHT_ON
    ) to Action.PreviousTool,

    KeyboardShortcut(
      keyCode = KeyEvent.KEYCODE_DPAD_DOWN,
      modifiers = KeyEvent.META_CTRL_RIGHT_ON or KeyEvent.META_SHIFT_LEFT_ON
    ) to Action.TogglePan,

    KeyboardShortcut(
      keyCode = KeyEvent.KEYCODE_DPAD_DOWN,
      modifiers = KeyEvent.META_CTRL_LEFT_ON or KeyEvent.META_SHIFT_RIGHT_ON
    ) to Action.ToggleHardEraser,

    KeyboardShortcut(
      keyCode = KeyEvent.KEYCODE_DPAD_LEFT,
      modifiers = KeyEvent.META_CTRL_RIGHT_ON or KeyEvent.META_SHIFT_LEFT_ON
    ) to Action.ToggleNudge,

    KeyboardShortcut(
      keyCode = KeyEvent.KEYCODE_DPAD_LEFT,
      modifiers = KeyEvent.META_CTRL_LEFT_ON or KeyEvent.META_SHIFT_RIGHT_ON
    ) to Action.ToggleSoftEraser,

    KeyboardShortcut(
      keyCode = KeyEvent.KEYCODE_DPAD_RIGHT,
      modifiers = KeyEvent.META_CTRL_RIGHT_ON or KeyEvent.META_SHIFT_LEFT_ON
    ) to Action.ToggleSelection,

    KeyboardShortcut(
      keyCode = KeyEvent.KEYCODE_DPAD_CENTER,
      modifiers = KeyEvent.META_CTRL_LEFT_ON or KeyEvent.META_SHIFT_LEFT_ON
    ) to Action.ToggleColorWheel,

    KeyboardShortcut(
      keyCode = KeyEvent.KEYCODE_DPAD_CENTER,
      modifiers = KeyEvent.META_CTRL_LEFT_ON or KeyEvent.META_SHIFT_RIGHT_ON
    ) to Action.ToggleSlice

    )

  /**
   * Removes every pending entry with this id, so duplicates of one action leave together. An
   * unknown id leaves the list as it was.
   */
  fun actionConsumed(actionId: String) {
    _keyEvents.update { events -> events.filter { it.id != actionId } }
  }

  /**
   * Scans entries in declaration order and returns the first matching action, or null if none
   * matches.
   */
  private fun findAction(event: KeyEvent) = actions.entries.firstOrNull { it.key.matches(event) }?.value

  fun isShortcutKeyEvent(event: KeyEvent) = findAction(event) != null
  
  /**
   * Returns true only when a shortcut matched and its action was passed to the pending list;
   * isShortcutKeyEvent only checks.
   */
  fun shortcutKeyEvent(event: KeyEvent) =
      findAction(event)
          ?.also { actionId ->
            _keyEvents.add { actionId }
          } != null

  companion object {
    /**
     * Built on first access; each of the ten actions maps to the stylus action of the same name.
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
