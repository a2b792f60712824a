/*
 * Runs the keyboard shortcut list as a state machine. It holds one ListState in a
 * MutableStateFlow, and the UI observes it through viewState. Adapter callbacks and raw key events
 * move that state. Keys collect in shortcutEntry until it reports a complete combination. The
 * combination then goes to the canvas input controller, and the assignment result picks the next
 * state: read-only, a conflict prompt or an error message. Several handlers cast the current state
 * to RowSelected or ConfirmResetToDefaultOverwrite, so they must only be called while that state
 * is current.
 */
package com.dalvavel.concepts.keyboardshortcuts

import com.dalvavel.concepts.core.CanvasController
import com.dalvavel.concepts.core.CanvasInputController
import com.dalvavel.concepts.core.KeyboardCommand
import com.dalvavel.concepts.core.KeyboardShortcut
import com.dalvavel.concepts.core.ShortcutAssignmentResult
import com.dalvavel.concepts.keyboard.R
import com.dalvavel.concepts.keyboard.shortcuts.KeyboardShortcutsFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Handles logic for the keyboard shortcuts list.
 *
 * 1. Builds key combinations from key input
 * 2. Sets a shortcut in the keyboard input controller
 * 3. Handles reset buttons
 */
class KeyboardShortcutsViewModel(
  private val shortcutEntry: ShortcutEntry,
  private val keyboardShortcutsFormatter: KeyboardShortcutsFormatter
) : KeyboardShortcutsAdapter.ValueEditListener {

  /**
   * Starts as ReadOnly, and every transition replaces the whole value.
   */
  private val _viewState = MutableStateFlow<ListState>(ListState.ReadOnly)
  val viewState = _viewState.asStateFlow()
  /**
   * Controller calls use safe calls, so while this is null they are skipped, though most handlers
   * still change the state.
   */
  var canvasController: CanvasController? = null
  /**
   * Read again on each access, so it follows whichever controller is currently assigned.
   */
  val inputController: CanvasInputController? get() = canvasController?.inputController

  /**
   * Leaves shortcut entry and clears the pending key entry.
   */
  private fun endEntryMode() {
    // Unlike endShortcutEntryMode, this also drops the partial key combination.
    _viewState.update { ListState.ReadOnly }
    shortcutEntry.clear()
  }

  /**
   * Only an error message is dismissed; the when leaves every other state, including pending
   * confirmations, untouched.
   */
  fun clearError() = when (_viewState.value) {
    ListState.ShowingResetAll,
    is ListState.NewShortcutTaken,
    ListState.ReadOnly,
    is ListState.RowSelected,
    is ListState.ConfirmResetToDefaultOverwrite,
    -> Unit // Do nothing
    is ListState.ShowingErrorMessage -> _viewState.update { ListState.ReadOnly }
  }

  /**
   * Dragging closes the reset-all prompt and error messages but keeps a row selection or a
   * confirmation prompt.
   */
  fun dragStarted() {
    when (_viewState.value) {
      is ListState.ShowingResetAll,
      is ListState.ShowingErrorMessage,
      -> _viewState.update { ListState.ReadOnly }
      is ListState.ReadOnly,
      is ListState.RowSelected,
      is ListState.NewShortcutTaken,
      is ListState.ConfirmResetToDefaultOverwrite,
      -> Unit // do nothing
    }
  }

  /**
   * Changes only the state; keys already in shortcutEntry stay until onEditValue clears them for
   * the next edit.
   */
  fun endShortcutEntryMode() {
    _viewState.update { ListState.ReadOnly }
  }

  fun inShortcutEntryMode(): Boolean {
    return _viewState.value is ListState.RowSelected
  }

  /**
   * Must only be called while a row is selected, because both branches cast the state to
   * RowSelected.
   */
  fun keyEvent(keyCode: Int, action: Boolean) {
    // Delete acts only when action is true: it empties the entry and unassigns the selected
    // command by passing null.
    if (KeyboardXKt.isDel(keyCode)) {
      if (action) {
        shortcutEntry.clear()

        val shortcut = (_viewState.value as ListState.RowSelected).shortcut

        inputController?.setKeyboardShortcut(shortcut.keyboardCommand, null)

        _viewState.update { ListState.ReadOnly }
      }
    } else {
      // The key!! below assumes that key is set whenever add reports a finished combination.
      if (shortcutEntry.add(keyCode, action)) {
        canvasController?.let { controller ->
          val shortcut = (_viewState.value as ListState.RowSelected).shortcut

          val keyShortcut = KeyboardShortcut(shortcutEntry.key!!, shortcutEntry.modifiers())
          val inputController = controller.inputController
          val result = inputController.setKeyboardShortcut(shortcut.keyboardCommand, keyShortcut)

          Timber.d("keyEvent result: $result")

          // Each result picks the next state; the error states keep the selected shortcut and the
          // formatted combination as the message parameter.
          val newState = when (result) {
            ShortcutAssignmentResult.Success -> {
              ListState.ReadOnly
            }
            ShortcutAssignmentResult.ShortcutTaken -> {
              // ShortcutTaken means some command holds this combination, so the lookup is asserted
              // non-null.
              val existingCommand = inputController.getCommandForShortcut(keyShortcut)!!
              Timber.d("existingCommand: $existingCommand")
              val existingShortcut = Shortcut.entries.find { it.keyboardCommand == existingCommand }

              // If the holder appears in the list, the user is asked to confirm through
              // NewShortcutTaken, and onEditConfirmed then performs the move.
              if (existingShortcut != null) {
                val displayString = keyboardShortcutsFormatter.displayString(keyShortcut.key, keyShortcut.modifiers)

                ListState.NewShortcutTaken(
                  keyShortcut,
                  displayString,
                  oldShortcut = existingShortcut,
                  newShortcut = shortcut,
                )
              } else {
                // The key combination belongs to a command that is not in the list,
                // so move it over to this command directly.
                val oldCommand = existingCommand
                val newCommand = shortcut.keyboardCommand

                // The old command is cleared before the new one is set, the same order
                // onEditConfirmed uses.
                inputController.setKeyboardShortcut(oldCommand, null)
                inputController.setKeyboardShortcut(newCommand, keyShortcut)

                ListState.ReadOnly
              }
            }
            ShortcutAssignmentResult.ShortcutReserved -> {
              ListState.ShowingErrorMessage(
                shortcut,
                R.string.keyboard_shortcut_shortcut_reserved,
                keyboardShortcutsFormatter.displayString(keyShortcut.key, keyShortcut.modifiers),
              )
            }
            ShortcutAssignmentResult.UnassignableCommand -> {
              ListState.ShowingErrorMessage(
                shortcut,
                R.string.keyboard_shortcut_unassignable_command,
                keyboardShortcutsFormatter.displayString(keyShortcut.key, keyShortcut.modifiers),
              )
            }
            ShortcutAssignmentResult.ShortcutUnassignable -> {
              ListState.ShowingErrorMessage(
                shortcut,
                R.string.keyboard_shortcut_unassignable_shortcut,
                keyboardShortcutsFormatter.displayString(keyShortcut.key, keyShortcut.modifiers),
              )
            }
          }
          // This also ends entry mode on success, but shortcutEntry is not cleared here.
          _viewState.update { newState }
        }
      }

      // Still true only if the combination is incomplete or no controller was set, so only then is
      // the partial display refreshed.
      if (_viewState.value is ListState.RowSelected) {
        val shortcutDisplay = shortcutEntry.displayValue()
        Timber.d("shortcutDisplay: $shortcutDisplay")
        _viewState.update {
          (_viewState.value as ListState.RowSelected).copy(
            shortcutDisplay = shortcutDisplay
          )
        }
      }
    }
  }

  override fun onEditCanceled() {
    endEntryMode()
  }

  /**
   * Moves value to the shortcut's command, first taking it from any command that holds it. With no
   * controller the state is left unchanged.
   */
  override fun onEditConfirmed(value: KeyboardShortcut, shortcut: Shortcut) {
    Timber.d("confirmShortcutOverride: $value, $shortcut")

    inputController?.let { controller ->
      val existingCommand = controller.getCommandForShortcut(value)
      if (existingCommand != null) {
        // first clear the shortcut from the command currently using it
        controller.setKeyboardShortcut(existingCommand, null)
      }

      controller.setKeyboardShortcut(shortcut.keyboardCommand, value)

      _viewState.update { ListState.ReadOnly }
    }
  }

  override fun onEditRevertCancelled() {
    _viewState.update { ListState.ReadOnly }
  }

  /**
   * This is the confirmed path after the conflict was shown, so it passes true, where
   * onEditReverted passes false.
   */
  override fun onEditRevertConfirmed() {
    val state = _viewState.value as ListState.ConfirmResetToDefaultOverwrite
    val existingShortcut = state.commandBeingReverted

    inputController?.setDefaultShortcut(existingShortcut, true)
    _viewState.update { ListState.ReadOnly }
  }

  /**
   * Suppose command A is reverted and its default combination is held by command B. Then B is
   * returned, and the state becomes ConfirmResetToDefaultOverwrite(B, A, B's current combination).
   * A null result or A itself ends editing.
   */
  override fun onEditReverted() {
    val shortcut = (_viewState.value as ListState.RowSelected).shortcut

    val commandWithDefaultSet =
      inputController?.setDefaultShortcut(shortcut.keyboardCommand, false)
    Timber.d("takenWith $commandWithDefaultSet")

    // With no controller the safe call yields null, so the !! on the lookup below is reached only
    // when a controller exists.
    if (commandWithDefaultSet == null) {
      _viewState.update { ListState.ReadOnly }
    } else if (commandWithDefaultSet != shortcut.keyboardCommand) {
      // another command already uses the default for this shortcut
      Timber.d("find shortcut for $commandWithDefaultSet")

      val existingKeyShortcut =
        inputController?.getUserKeyboardShortcut(commandWithDefaultSet)!!

      _viewState.update {
        ListState.ConfirmResetToDefaultOverwrite(
          commandWithDefaultSet,
          commandBeingReverted = shortcut.keyboardCommand,
          keyboardShortcutsFormatter.displayString(
            existingKeyShortcut.key,
            existingKeyShortcut.modifiers,
          ),
        )
      }
    } else {
      _viewState.update { ListState.ReadOnly }
    }
  }

  /**
   * Clears the entry so keys from an earlier edit do not carry into this one; the display starts
   * empty.
   */
  override fun onEditValue(shortcut: Shortcut) {
    shortcutEntry.clear()
    _viewState.update { ListState.RowSelected(shortcut, "") }
  }

  override fun onResetAll() {
    _viewState.update { ListState.ShowingResetAll }
  }

  override fun onResetAllCancelled() {
    _viewState.update { ListState.ReadOnly }
  }

  /**
   * Restores every default and closes the prompt; the state resets even when there is no
   * controller.
   */
  override fun onResetAllConfirmed() {
    inputController?.restoreDefaultShortcuts()
    _viewState.update { ListState.ReadOnly }
  }

  /**
   * Exactly one state is current at a time, and RowSelected is the only state that keyEvent is
   * meant to run in.
   */
  sealed class ListState {
    object ReadOnly : ListState()
    /**
     * stringResId selects the message text, and messageParameter holds the formatted key
     * combination.
     */
    data class ShowingErrorMessage(
      val shortcut: Shortcut,
      val stringResId: Int,
      val messageParameter: String,
    ) : ListState()
    data class RowSelected(val shortcut: Shortcut, val shortcutDisplay: String) :
      ListState()

    object ShowingResetAll : ListState()

    // New shortcut the user is attempting to set
    data class NewShortcutTaken(
      val newShortcutValue: KeyboardShortcut,
      val newShortcutDisplayValue: String,
      val oldShortcut: Shortcut,
      val newShortcut: Shortcut,
    ) : ListState()

    /**
     * Holds the command that already owns the default combination, the command being reverted, and
     * the formatted combination the first command currently uses.
     */
    data class ConfirmResetToDefaultOverwrite(
      val commandUsingShortcut: KeyboardCommand,
      val commandBeingReverted: KeyboardCommand,
      val newShortcutDisplayValue: String,
    ) : ListState()
  }
}
