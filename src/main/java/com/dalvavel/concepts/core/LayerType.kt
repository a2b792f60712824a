/*
 * Layer kinds, each carrying an explicit integer value that here equals its ordinal.
 */
package com.dalvavel.concepts.core

enum class LayerType(val value: Int) {
    Group(0),
    Grid(1),
    Measurement(2)
}
