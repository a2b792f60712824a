/*
 * Stands in for the native "Core" library (the app's engine and renderer, not rebuilt here).
 * Answers of NativeCanvasInputController's user shortcuts: the engine keeps one key combination
 * per command, refuses a combination another command holds (ShortcutTaken), names the command
 * that holds a combination, and forgets them all on restoreDefaultShortcuts. No default shortcuts.
 */
package com.dalvavel.concepts.standin;

import com.dalvavel.concepts.core.KeyboardCommand;
import com.dalvavel.concepts.core.KeyboardShortcut;
import com.dalvavel.concepts.core.ShortcutAssignmentResult;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class NativeCanvasInputControllerAnswers extends CoreShadow {
  public final Map<KeyboardCommand, KeyboardShortcut> shortcuts = new LinkedHashMap<>();

  private KeyboardCommand holder(Object shortcut) {
    for (Map.Entry<KeyboardCommand, KeyboardShortcut> e : shortcuts.entrySet()) {
      if (e.getValue().equals(shortcut)) return e.getKey();
    }
    return null;
  }

  @Override
  protected Object answer(String method, Class<?> returnType, Object... args) {
    switch (method) {
      case "setKeyboardShortcutImpl": {
        calls.add(method);
        KeyboardCommand command = (KeyboardCommand) args[0];
        KeyboardShortcut shortcut = (KeyboardShortcut) args[1];
        if (shortcut == null) {
          shortcuts.remove(command);
          return ShortcutAssignmentResult.Success;
        }
        KeyboardCommand holder = holder(shortcut);
        if (holder != null && holder != command) return ShortcutAssignmentResult.ShortcutTaken;
        shortcuts.put(command, shortcut);
        return ShortcutAssignmentResult.Success;
      }
      case "getCommandForShortcutImpl":
        calls.add(method);
        return holder(args[0]);
      case "getUserKeyboardShortcutImpl":
        calls.add(method);
        return shortcuts.get(args[0]);
      case "restoreDefaultShortcutsImpl":
        calls.add(method);
        shortcuts.clear();
        return null;
      default:
        return super.answer(method, returnType, args);
    }
  }
}
