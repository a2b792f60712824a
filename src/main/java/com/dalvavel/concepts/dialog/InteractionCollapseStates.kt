/*
 * Holds four section collapse flags and round-trips them through a four-character string.
 * packToString writes one '1' or '0' per flag, and unpackFromString reads the same positions back,
 * so both must keep the order gestures, stylus, keyboard, keyboardShortcuts.
 */
package com.dalvavel.concepts.dialog

/**
 * A data class representing the collapsed/uncollapsed state of each interaction section.
 */
data class InteractionCollapseStates(
    val gestures: Boolean,
    val stylus: Boolean,
    val keyboard: Boolean,
    val keyboardShortcuts: Boolean
) {
    fun packToString(): String {
        return "${gestures.asBinary()}${stylus.asBinary()}${keyboard.asBinary()}${keyboardShortcuts.asBinary()}"
    }

    companion object {
        fun Boolean.asBinary() = if (this) 1 else 0

        fun default(keyboard: Boolean): InteractionCollapseStates = InteractionCollapseStates(
            gestures = true,
            stylus = true,
            keyboard = keyboard,
            keyboardShortcuts = true
        )

        fun unpackFromString(packedStates: String, keyboard: Boolean): InteractionCollapseStates {
            return when {
                // Shorter input, including an empty string, yields default; any character other
                // than '1' reads as false, and characters past the fourth are ignored.
                packedStates.length < 4 -> default(keyboard)
                else -> InteractionCollapseStates(
                    gestures = packedStates[0] == '1',
                    stylus = packedStates[1] == '1',
                    keyboard = packedStates[2] == '1',
                    keyboardShortcuts = packedStates[3] == '1',
                )
            }
        }
    }
}
