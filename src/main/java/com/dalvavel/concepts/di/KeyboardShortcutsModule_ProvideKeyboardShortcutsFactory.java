/*
 * Produces a KeyboardShortcutsFormatter on each get(). It fetches a Context from its provider and
 * delegates to the shared KeyboardShortcutsModule instance, and the static helper rejects a null
 * result.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.keyboard.shortcuts.KeyboardShortcutsFormatter;

import dagger.hilt.internal.Preconditions;
import javax.inject.Provider;

public final class KeyboardShortcutsModule_ProvideKeyboardShortcutsFactory implements Provider {
    private final Provider contextProvider;

    private KeyboardShortcutsModule_ProvideKeyboardShortcutsFactory(
            Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public KeyboardShortcutsFormatter get() {
        // The Context must resolve the keyboard string resources, because the module reads seven
        // labels from it: three key names and four modifiers.
        return provideKeyboardShortcuts((Context) contextProvider.get());
    }

    public static KeyboardShortcutsModule_ProvideKeyboardShortcutsFactory create(
            Provider contextProvider) {
        return new KeyboardShortcutsModule_ProvideKeyboardShortcutsFactory(contextProvider);
    }

    public static KeyboardShortcutsFormatter provideKeyboardShortcuts(Context context) {
        KeyboardShortcutsFormatter formatter = KeyboardShortcutsModule.INSTANCE.provideKeyboardShortcuts(context);
        Preconditions.checkNotNull(formatter);
        return formatter;
    }
}
