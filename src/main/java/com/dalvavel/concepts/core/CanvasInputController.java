/*
 * Declares keyboard and input handling for the canvas. Shortcuts can be read, assigned with a
 * result for each assignment, reset to defaults, and mapped from a shortcut back to its command.
 * Listeners and one event handler receive input events, and the interface also reports the drag
 * position and the immutable shortcuts.
 */
package com.dalvavel.concepts.core;

public interface CanvasInputController {
    KeyboardShortcut getUserKeyboardShortcut(KeyboardCommand command);

    ShortcutAssignmentResult setKeyboardShortcut(KeyboardCommand command, KeyboardShortcut shortcut);

    KeyboardCommand setDefaultShortcut(KeyboardCommand command, boolean overwrites_user_shortcuts);

    void restoreDefaultShortcuts();

    void setEventHandler(CanvasInputEventHandler eventHandler);

    boolean keyboardInputEnabled();
    void setKeyboardInputEnabled(boolean enabled);

    void addListener(CanvasInputListener listener);
    void removeListener(CanvasInputListener listener);

    boolean isValid();

    void invalidate();

    KeyboardCommand getCommandForShortcut(KeyboardShortcut shortcut);

    Vector getDragPosition();

    AssignedKeyboardShortcut[] immutableShortcuts();
}
