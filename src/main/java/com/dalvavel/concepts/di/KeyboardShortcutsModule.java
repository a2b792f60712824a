/*
 * Builds the keyboard-shortcut objects from Android resources. provideKeyboardShortcuts turns a
 * Context into a formatter holding localized key and modifier labels. provideShortcutEntry wraps
 * that formatter, and provideKeyboardShortcutsViewModel joins the entry and the formatter. The
 * static factories call the single INSTANCE, and the entry and view model both need a formatter
 * first.
 */
package com.dalvavel.concepts.di;

import android.content.Context;
import android.view.KeyEvent;

import com.dalvavel.concepts.keyboard.R;
import com.dalvavel.concepts.keyboard.shortcuts.KeyboardShortcutsFormatter;
import com.dalvavel.concepts.keyboardshortcuts.KeyboardShortcutsViewModel;
import com.dalvavel.concepts.keyboardshortcuts.ShortcutEntry;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class KeyboardShortcutsModule {
    public static final int $stable = 0;
    public static final KeyboardShortcutsModule INSTANCE = new KeyboardShortcutsModule();

    public final KeyboardShortcutsFormatter provideKeyboardShortcuts(Context context) {
        // Only the space, tab and delete key codes get entries in this map, each keyed by its
        // KeyEvent constant.
        Map keyLabels = MapsKt.mapOf(new Pair[]{new Pair(KeyEvent.KEYCODE_SPACE, context.getString(R.string.key_space)), new Pair(KeyEvent.KEYCODE_TAB, context.getString(R.string.key_tab)), new Pair(KeyEvent.KEYCODE_DEL, context.getString(R.string.key_del))});
        // The four modifier labels go in by position as ctrl, alt, shift and then OS, so swapping
        // two would mislabel modifiers without raising any error.
        return new KeyboardShortcutsFormatter(keyLabels, context.getString(R.string.keymodifier_ctrl), context.getString(R.string.keymodifier_alt),
                context.getString(R.string.keymodifier_shift), context.getString(R.string.keymodifier_os));
    }

    public final ShortcutEntry provideShortcutEntry(KeyboardShortcutsFormatter formatter) {
        return new ShortcutEntry(formatter);
    }

    public final KeyboardShortcutsViewModel provideKeyboardShortcutsViewModel(ShortcutEntry shortcutEntry,
                                                                              KeyboardShortcutsFormatter formatter) {
        return new KeyboardShortcutsViewModel(shortcutEntry, formatter);
    }

    private KeyboardShortcutsModule() {
    }
}
