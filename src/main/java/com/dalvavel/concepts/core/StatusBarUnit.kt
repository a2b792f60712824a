/*
 * Lists units with integer codes, where the second hex digit groups them: 0 for degrees, 1 for
 * percent, 2 for lengths and 3 for areas.
 */
package com.dalvavel.concepts.core

enum class StatusBarUnit(val value: Int) {
    Degrees(0x000),
    Percent(0x100),
    Inch(0x200),
    Foot(0x201),
    Yard(0x202),
    Millimeter(0x203),
    Centimeter(0x204),
    Meter(0x205),
    Pt(0x206),
    Pixel(0x207),
    Mile(0x208),
    Kilometer(0x209),
    /**
     * Each squared unit's code is its length unit's code plus 0x100, so Meter 0x205 becomes
     * MeterSqr 0x305.
     */
    InchSqr(0x300),
    FootSqr(0x301),
    YardSqr(0x302),
    MillimeterSqr(0x303),
    CentimeterSqr(0x304),
    MeterSqr(0x305),
    PtSqr(0x306),
    PixelSqr(0x307),
    MileSqr(0x308),
    KilometerSqr(0x309)
}
