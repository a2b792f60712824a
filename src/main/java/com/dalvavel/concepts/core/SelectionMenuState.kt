/*
 * Pairs a position hint with the actions to show, and overrides equality so that the array is
 * compared by its contents.
 */
package com.dalvavel.concepts.core

data class SelectionMenuState(val positionHint: Vector, val actions: Array<SelectionMenuAction>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SelectionMenuState

        if (positionHint != other.positionHint) return false
        // Arrays compare by identity by default, so contentEquals makes two states with the same
        // actions in the same order equal.
        if (!actions.contentEquals(other.actions)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = positionHint.hashCode()
        // contentHashCode keeps the hash consistent with the content-based equals.
        result = 31 * result + actions.contentHashCode()
        return result
    }
}
