package com.dalvavel.concepts.core.ui

/**
 * The guide shapes the precision guide element offers; codes match declaration order.
 */
enum class CanvasPrecisionGuideKind(val value: Int) {
    Line(0),
    Arc(1),
    Angle(2),
    Ellipse(3),
    Rectangle(4)
}
