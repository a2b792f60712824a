/*
 * The filter buttons of the nudge menu, as controls/slice/SliceMenuOption has them for the slice
 * menu.
 */
package com.dalvavel.concepts.controls.nudge

enum class NudgeMenuOption {
    IncludeLocked,
    Layers,
    IncludeErasers,
}
