/*
 * Lists eight named sections as enum constants, in declaration order.
 */
package com.dalvavel.concepts.view

enum class Sections {
    VanishingPoint,
    Density,
    Color,
    Spacing,
    Divisions,
    LineWeight,
    Opacity,
    Orientation
}
