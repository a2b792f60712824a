/*
 * Names the groups of the keyboard shortcut list, mapping each of the eight sections to the
 * Android string id of its heading.
 */
package com.dalvavel.concepts.keyboardshortcuts;

import com.dalvavel.concepts.keyboard.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Section {
    /**
     * Declaration order, from File to System, fixes the ordinals and the order of values() and
     * getEntries, so reordering these lines changes all of them.
     */
    File(R.string.keyboard_shortcut_section_file),
    Edit(R.string.keyboard_shortcut_section_edit),
    View(R.string.keyboard_shortcut_section_view),
    Tools(R.string.keyboard_shortcut_section_tools),
    Selection(R.string.keyboard_shortcut_section_selection),
    Precision(R.string.keyboard_shortcut_section_precision),
    Layers(R.string.keyboard_shortcut_section_layers),
    System(R.string.keyboard_shortcut_section_system);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    Section(int stringResId) {
        this.stringResId = stringResId;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private final int stringResId;

    /**
     * Returns an R.string id, not the heading text.
     */
    public final int getStringResId() {
        return stringResId;
    }

}
