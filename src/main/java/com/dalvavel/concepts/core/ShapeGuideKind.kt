package com.dalvavel.concepts.core

/**
 * The shape a shape guide draws; codes match declaration order.
 */
enum class ShapeGuideKind(val value: Int) {
    StraightLine(0),
    Arc(1),
    Angle(2),
    Ellipse(3),
    Rectangle(4)
}
