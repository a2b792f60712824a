/*
 * Two scale spaces, World and User, with integer values 0 and 1.
 */
package com.dalvavel.concepts.core

enum class MeasurementScaleSpace(val value: Int) {
    World(0),
    User(1)
}
