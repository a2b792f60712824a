/*
 * Holds a label with an array of action strings, overriding data class equality for that array.
 */
package com.dalvavel.concepts.core.ui.library

data class Issues(
    val label: String,
    val actions: Array<String>) {

    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class check also rejects null, whose javaClass is null.
        if (javaClass != other?.javaClass) return false

        other as Issues

        if (label != other.label) return false
        if (!actions.contentEquals(other.actions)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = label.hashCode()
        // contentHashCode keeps equal contents hashing equally, as equals requires.
        result = 31 * result + actions.contentHashCode()
        return result
    }
}
