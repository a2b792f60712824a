package com.dalvavel.concepts.core

/**
 * Actions that can be assigned to finger input.
 */
enum class FingerAction(val value: Int) {
    /**
     * Values are explicit codes, not declaration order, so keep them unchanged when reordering
     * entries.
     */
    Nothing(1),
    ActiveTool(0),
    Pan(4),
    Select(3),
    Nudge(5),
    Slice(6),
    LastTool(2)
}
