/*
 * Defines four app menu options, each pairing a title string resource and a layout resource with a
 * ViewShown that names a screen and, apart from Account and Help, a sub-screen. skip moves to the
 * neighbouring option in declaration order and wraps at both ends, so callers can page through
 * Backup, Account, About and Help as a cycle.
 */
package com.dalvavel.concepts.dialog;

import com.dalvavel.concepts.R;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum AppMenuOption {
  Backup(
      R.string.overlay_title_settings,
      R.layout.dialog_backup,
      new OverlaysViewModel.ViewShown("settings", "backup")),

  Account(
      com.dalvavel.concepts.accounts.R.string.account_option_title,
      R.layout.dialog_account,
      new OverlaysViewModel.ViewShown("account", null)),

  About(
      R.string.about,
      R.layout.dialog_about,
      new OverlaysViewModel.ViewShown("help", "about")),

  Help(
      R.string.help,
      R.layout.dialog_help,
      new OverlaysViewModel.ViewShown("help", null));

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

  private final int stringResId;

  private final int layoutResId;

  private final OverlaysViewModel.ViewShown viewShown;

  AppMenuOption(
      int stringResId,
      int layoutResId,
      OverlaysViewModel.ViewShown viewShown) {
    this.stringResId = stringResId;
    this.layoutResId = layoutResId;
    this.viewShown = viewShown;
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
    return viewShown;
  }

  public final AppMenuOption skip(boolean forward) {
    int direction = forward ? 1 : -1;
    Object[] array = AppMenuOption.getEntries().toArray(new AppMenuOption[0]);
    int index = ordinal();
    // floorMod keeps the index non-negative: going back from Backup gives floorMod(0 - 1, 4) = 3,
    // which is Help, and going forward from Help gives floorMod(4, 4) = 0, which is Backup.
    return ((AppMenuOption[]) array)[Math.floorMod(index + direction, ((AppMenuOption[])array).length)];
  }
}
