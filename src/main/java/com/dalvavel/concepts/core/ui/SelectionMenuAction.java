/*
 * Enumerates seventeen selection menu commands, each carrying an integer code from 0 to 16 that
 * matches its position.
 */
package com.dalvavel.concepts.core.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SelectionMenuAction {
    Copy(0),
    Cut(1),
    Lock(2),
    Unlock(3),
    Duplicate(4),
    Delete(5),
    FlipHorizontally(6),
    FlipVertically(7),
    Group(8),
    Ungroup(9),
    EditText(10),
    EnableTransparency(11),
    DisableTransparency(12),
    MixedTransparency(13),
    ReopenPDFDocument(14),
    MLSearchStrokes(15),
    ToggleAttribution(16);
    
    private static final EnumEntries<SelectionMenuAction> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    public static EnumEntries<SelectionMenuAction> getEntries() {
        return ENTRIES;
    }

    private SelectionMenuAction(int value) {
        this.value = value;
    }

    /**
     * Inserting or reordering constants changes ordinal() but leaves this code exactly as written
     * in the constructor argument.
     */
    public final int getValue() {
        return this.value;
    }
}
