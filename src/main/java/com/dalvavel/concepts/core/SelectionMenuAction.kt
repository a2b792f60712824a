/*
 * Fifteen selection menu actions with explicit Int codes 0 to 14; the three transparency states
 * are separate constants, coded 11 to 13.
 */
package com.dalvavel.concepts.core

enum class SelectionMenuAction(val value: Int) {
    CopyToClipboard(0), CutToClipboard(1), Lock(2),
    Unlock(3), Duplicate(4), Delete(5),
    HorizontalFlip(6), VerticalFlip(7), Group(8),
    Ungroup(9), EditText(10), EnableTransparency(11),
    DisableTransparency(12), MixedTransparency(13),
    ReopenPDFDocument(14);
}
