/*
 * Gives the tool popup's three scaling modes, coded 0 for Disabled, 1 for Stretch and 2 for Scale.
 */
package com.dalvavel.concepts.core

enum class ToolPopUpScalingMode(val value: Int) {
    Disabled(0x00),

    Stretch(0x01),

    Scale(0x02)
}
