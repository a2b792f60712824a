/*
 * Sets the tool icons, shortcut formatter and view model on a KeyboardShortcutsView. create() is
 * the only way to build one, because the constructor is private. injectMembers() reads each
 * provider once per call, in that order, and passes the value to a static helper that assigns the
 * matching field of the view.
 */
package com.dalvavel.concepts.view;

import com.dalvavel.concepts.common.model.ToolIcons;
import com.dalvavel.concepts.keyboard.shortcuts.KeyboardShortcutsFormatter;
import com.dalvavel.concepts.keyboardshortcuts.KeyboardShortcutsViewModel;

import dagger.internal.Provider;
import dagger.MembersInjector;

public final class KeyboardShortcutsView_MembersInjector implements MembersInjector<KeyboardShortcutsView> {
  private final Provider<ToolIcons> toolIconsProvider;

  private final Provider<KeyboardShortcutsFormatter> keyboardShortcutsFormatterProvider;

  private final Provider<KeyboardShortcutsViewModel> viewModelProvider;

  /**
   * Only stores the providers; no value is fetched until injectMembers() runs.
   */
  private KeyboardShortcutsView_MembersInjector(Provider<ToolIcons> toolIconsProvider,
      Provider<KeyboardShortcutsFormatter> keyboardShortcutsFormatterProvider,
      Provider<KeyboardShortcutsViewModel> viewModelProvider) {
    this.toolIconsProvider = toolIconsProvider;
    this.keyboardShortcutsFormatterProvider = keyboardShortcutsFormatterProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<KeyboardShortcutsView> create(Provider<ToolIcons> toolIconsProvider,
      Provider<KeyboardShortcutsFormatter> keyboardShortcutsFormatterProvider,
      Provider<KeyboardShortcutsViewModel> viewModelProvider) {
    return new KeyboardShortcutsView_MembersInjector(toolIconsProvider, keyboardShortcutsFormatterProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(KeyboardShortcutsView instance) {
    // If a provider throws, injection stops here and the later fields stay unset.
    injectToolIcons(instance, toolIconsProvider.get());
    injectKeyboardShortcutsFormatter(instance, keyboardShortcutsFormatterProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectToolIcons(KeyboardShortcutsView instance, ToolIcons toolIcons) {
    instance.toolIcons = toolIcons;
  }

  /**
   * Assigns without any checks, so a second call simply replaces the formatter; this needs the
   * view's field to be reachable from this package.
   */
  public static void injectKeyboardShortcutsFormatter(KeyboardShortcutsView instance,
      KeyboardShortcutsFormatter keyboardShortcutsFormatter) {
    instance.keyboardShortcutsFormatter = keyboardShortcutsFormatter;
  }

  public static void injectViewModel(KeyboardShortcutsView instance,
      KeyboardShortcutsViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
