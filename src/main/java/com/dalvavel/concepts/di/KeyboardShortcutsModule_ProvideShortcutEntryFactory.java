/*
 * Supplies a ShortcutEntry on demand. It fetches a KeyboardShortcutsFormatter from its provider
 * and passes it to the shared KeyboardShortcutsModule instance, which wraps it in a new entry.
 * Code that already has a formatter can call the static helper directly and still gets the null
 * check.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.keyboard.shortcuts.KeyboardShortcutsFormatter;
import com.dalvavel.concepts.keyboardshortcuts.ShortcutEntry;

import dagger.hilt.internal.Preconditions;
import javax.inject.Provider;

public final class KeyboardShortcutsModule_ProvideShortcutEntryFactory implements Provider {
    private final Provider keyboardShortcutsFormatterProvider;

    private KeyboardShortcutsModule_ProvideShortcutEntryFactory(
            Provider keyboardShortcutsFormatterProvider) {
        this.keyboardShortcutsFormatterProvider = keyboardShortcutsFormatterProvider;
    }

    @Override
    public ShortcutEntry get() {
        return provideShortcutEntry((KeyboardShortcutsFormatter) keyboardShortcutsFormatterProvider.get());
    }

    public static KeyboardShortcutsModule_ProvideShortcutEntryFactory create(
            Provider keyboardShortcutsFormatterProvider) {
        return new KeyboardShortcutsModule_ProvideShortcutEntryFactory(keyboardShortcutsFormatterProvider);
    }

    public static ShortcutEntry provideShortcutEntry(
            KeyboardShortcutsFormatter formatter) {
        // Each call creates a fresh ShortcutEntry, so any reuse across calls has to come from how
        // the provider is wired, not from this method.
        ShortcutEntry entry = KeyboardShortcutsModule.INSTANCE.provideShortcutEntry(formatter);
        Preconditions.checkNotNull(entry);
        return entry;
    }
}
