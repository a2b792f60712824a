/*
 * Names every tool kind, each with a fixed int code. Code that stores or passes a tool should use
 * getValue rather than ordinal(), because the codes are not contiguous.
 */
package com.dalvavel.concepts.core;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum ToolType {
    Eraser(0),
    BallpointPen(1),
    FountainPen(2),
    InverseFountainPen(3),
    LegacyPencil(4),
    Airbrush(5),
    DottedBrush(6),
    Text(7),
    Marker(8),
    Wire(9),
    Image(10),
    Fill(11),
    Watercolor(12),
    SoftEraser(13),
    SoftPencil(14),
    HardPencil(15),
    DynamicPen(16),
    /**
     * The codes jump here. Eraser through DynamicPen use 0 to 16, and Selection through Rotate use
     * 1024 to 1031. Selection is at ordinal 17 but has value 1024.
     */
    Selection(1024),
    Pan(1025),
    Undo(1026),
    Redo(1027),
    Nudge(1028),
    Slice(1029),
    Zoom(1030),
    Rotate(1031),
    /**
     * CustomBrush has its own code, 4096, far above the rest, so a range check on 0 to 1031 would
     * miss it.
     */
    CustomBrush(4096);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final int value;

    private ToolType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static EnumEntries getEntries() {
        return entries;
    }
}
