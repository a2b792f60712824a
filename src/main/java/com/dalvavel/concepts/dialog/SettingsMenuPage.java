/*
 * Defines three settings pages, each with a title resource, a layout resource and an identifier
 * string. getViewShown builds a new ViewShown on every call, always under the "settings" screen
 * with that identifier. skip steps through the pages in declaration order and wraps at both ends.
 */
package com.dalvavel.concepts.dialog;

import com.dalvavel.concepts.R;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum SettingsMenuPage {
  Workspace(
      R.string.settings_workspace_title,
      R.layout.dialog_workspace,
      "workspace"),

  Interaction(
      R.string.interaction_title,
      R.layout.dialog_interaction,
      "interaction"),

  Test(
      R.string.test,
      R.layout.dialog_test,
      "test");

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

  private final int stringResId;

  private final int layoutResId;

  private final String viewShownId;

  SettingsMenuPage(int stringResId, int layoutResId, String viewShownId) {
    this.stringResId = stringResId;
    this.layoutResId = layoutResId;
    this.viewShownId = viewShownId;
  }

  public static EnumEntries getEntries() {
    return entries;
  }

  public final int getLayoutResId() {
    return layoutResId;
  }

  public final int getStringResId() {
    return stringResId;
  }

  public final OverlaysViewModel.ViewShown getViewShown() {
    return new OverlaysViewModel.ViewShown("settings", viewShownId);
  }

  public final SettingsMenuPage skip(boolean forward) {
    int direction = forward ? 1 : -1;
    int index = ordinal();
    int size = SettingsMenuPage.values().length;
    // With three pages, going back from Workspace gives floorMod(-1, 3) = 2, which is Test; going
    // forward from Test gives floorMod(3, 3) = 0, which is Workspace.
    return SettingsMenuPage.values()[Math.floorMod(index + direction, size)];
  }
}
