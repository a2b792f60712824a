/*
 * Builds a KeyboardShortcutsViewModel from two providers, one for a ShortcutEntry and one for a
 * KeyboardShortcutsFormatter. Both are queried on each get() and passed to the shared
 * KeyboardShortcutsModule. The static helper checks the result for null before returning it.
 * Because each provider is queried separately, whether the entry and the view model end up with
 * the same formatter depends on how the formatter binding is scoped.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.keyboard.shortcuts.KeyboardShortcutsFormatter;
import com.dalvavel.concepts.keyboardshortcuts.KeyboardShortcutsViewModel;
import com.dalvavel.concepts.keyboardshortcuts.ShortcutEntry;

import dagger.hilt.internal.Preconditions;
import javax.inject.Provider;

public final class KeyboardShortcutsModule_ProvideKeyboardShortcutsViewModelFactory implements Provider {
    private final Provider shortcutEntryProvider;

    private final Provider keyboardShortcutsFormatterProvider;

    private KeyboardShortcutsModule_ProvideKeyboardShortcutsViewModelFactory(
            Provider shortcutEntryProvider,
            Provider keyboardShortcutsFormatterProvider) {
        this.shortcutEntryProvider = shortcutEntryProvider;
        this.keyboardShortcutsFormatterProvider = keyboardShortcutsFormatterProvider;
    }

    @Override
    public KeyboardShortcutsViewModel get() {
        // The entry is resolved before the formatter, in argument order, and the raw providers are
        // cast here.
        return provideKeyboardShortcutsViewModel((ShortcutEntry) shortcutEntryProvider.get(), (KeyboardShortcutsFormatter) keyboardShortcutsFormatterProvider.get());
    }

    public static KeyboardShortcutsModule_ProvideKeyboardShortcutsViewModelFactory create(
            Provider shortcutEntryProvider,
            Provider keyboardShortcutsFormatterProvider) {
        return new KeyboardShortcutsModule_ProvideKeyboardShortcutsViewModelFactory(shortcutEntryProvider, keyboardShortcutsFormatterProvider);
    }

    public static KeyboardShortcutsViewModel provideKeyboardShortcutsViewModel(
            ShortcutEntry shortcutEntry,
            KeyboardShortcutsFormatter formatter) {
        // The module builds a new view model on every call, so this helper never reuses an earlier
        // one.
        KeyboardShortcutsViewModel viewModel = KeyboardShortcutsModule.INSTANCE.provideKeyboardShortcutsViewModel(shortcutEntry, formatter);
        Preconditions.checkNotNull(viewModel);
        return viewModel;
    }
}
