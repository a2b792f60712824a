/*
 * Forwards a click to one of nine static shortcut handlers on the keyboard shortcuts adapter. The
 * handler is picked by an action index fixed when the listener is built, and each handler receives
 * the adapter and the clicked view.
 */
package unnamed;

import android.view.View;

import com.dalvavel.concepts.keyboardshortcuts.KeyboardShortcutsAdapter;

public final class KeyboardShortcutClickListener implements View.OnClickListener {
  /**
   * Values 0 to 7 select the first to eighth handler; every other value, including 8, negatives
   * and anything larger, selects the ninth.
   */
  public final int action;
  public final KeyboardShortcutsAdapter adapter;

  public KeyboardShortcutClickListener(KeyboardShortcutsAdapter keyboardShortcutsAdapter, int i) {
    this.action = i;
    this.adapter = keyboardShortcutsAdapter;
  }

  @Override
  public final void onClick(View view) {
    int i = this.action;
    KeyboardShortcutsAdapter keyboardShortcutsAdapter = this.adapter;
    // Each case returns right after its handler, so exactly one handler runs per click.
    switch (i) {
      case 0:
        KeyboardShortcutsAdapter.onFirstShortcutClick(keyboardShortcutsAdapter, view);
        return;
      case 1:
        KeyboardShortcutsAdapter.onSecondShortcutClick(keyboardShortcutsAdapter, view);
        return;
      case 2:
        KeyboardShortcutsAdapter.onThirdShortcutClick(keyboardShortcutsAdapter, view);
        return;
      case 3:
        KeyboardShortcutsAdapter.onFourthShortcutClick(keyboardShortcutsAdapter, view);
        return;
      case 4:
        KeyboardShortcutsAdapter.onFifthShortcutClick(keyboardShortcutsAdapter, view);
        return;
      case 5:
        KeyboardShortcutsAdapter.onSixthShortcutClick(keyboardShortcutsAdapter, view);
        return;
      case 6:
        KeyboardShortcutsAdapter.onSeventhShortcutClick(keyboardShortcutsAdapter, view);
        return;
      case 7:
        KeyboardShortcutsAdapter.onEighthShortcutClick(keyboardShortcutsAdapter, view);
        return;
      default:
        KeyboardShortcutsAdapter.onNinthShortcutClick(keyboardShortcutsAdapter, view);
        return;
    }
  }
}
