package com.dalvavel.concepts.core

enum class MeasurementSource(val value: Int) {
    // Use the artboard's measurement unit.
    Artboard(0),
    // Use the locale's measurement system.
    Locale(1),
    // Use Imperial conversion for the value.
    Imperial(2),
    // Use Metric conversion for the value.
    Metric(3),
    /**
     * Values 5 and 6 follow SpecificUnit(4), which is declared last.
     */
    Pt(5),
    Pixel(6),
    // Use a specific unit for the conversion.
    SpecificUnit(4)
}
