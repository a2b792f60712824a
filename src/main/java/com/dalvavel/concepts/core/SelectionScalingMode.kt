/*
 * Three scaling choices, each tagged with an explicit Int from 0 to 2.
 */
package com.dalvavel.concepts.core

enum class SelectionScalingMode(val value: Int) {
    Disabled(0),
    Stretch(1),
    Scale(2);
}
