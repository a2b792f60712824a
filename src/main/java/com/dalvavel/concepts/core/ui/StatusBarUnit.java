/*
 * Measurement units whose integer codes fall in ranges: 0 for degrees, 256 for percent, 512 upward
 * for lengths, 768 upward for areas.
 */
package com.dalvavel.concepts.core.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StatusBarUnit {
    Degrees(0),
    Percent(256),
    Inch(512),
    Foot(513),
    Yard(514),
    Millimeter(515),
    Centimeter(516),
    Meter(517),
    Pt(518),
    Px(519),
    Mile(520),
    Kilometer(521),
    InchSqr(768),
    FootSqr(769),
    YardSqr(770),
    MillimeterSqr(771),
    CentimeterSqr(772),
    MeterSqr(773),
    PtSqr(774),
    PxSqr(775),
    MileSqr(776),
    KilometerSqr(777);
    
    private static final EnumEntries<StatusBarUnit> ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Codes differ from ordinals; each squared unit's code is its length unit's code plus 256,
     * e.g. Meter 517 and MeterSqr 773.
     */
    private final int value;

    public static EnumEntries<StatusBarUnit> getEntries() {
        return ENTRIES;
    }

    private StatusBarUnit(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
