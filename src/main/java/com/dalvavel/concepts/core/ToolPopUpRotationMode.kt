/*
 * Gives the tool popup's two rotation modes, coded 0 for Disabled and 1 for Enabled.
 */
package com.dalvavel.concepts.core

enum class ToolPopUpRotationMode(val value: Int) {
    Disabled(0x00),

    Enabled(0x01)
}
