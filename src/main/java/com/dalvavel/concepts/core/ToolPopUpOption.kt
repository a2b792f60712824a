/*
 * Lists tool popup options, each with a sequential integer code running from Back at 0x00 to
 * IgnoreAlpha at 0x0A.
 */
package com.dalvavel.concepts.core

enum class ToolPopUpOption(val value: Int) {
    Back(0x00),

    RotationMode(0x01),

    ScalingMode(0x02),

    SetScale(0x03),

    Filters(0x04),

    PickerMode(0x05),

    IncludePartialItems(0x06),

    IncludeLockedItems(0x07),

    IncludeAllLayers(0x08),

    IncludeEraserStrokes(0x09),

    IgnoreAlpha(0x0A)
}
