/*
 * Carries a context value, an ordered array of commands and an incremental flag, with equals and
 * hashCode rewritten so two operations match when their commands match element by element.
 */
package com.dalvavel.concepts.core.ml

data class Operation(
    val context: Long,
    val commands: Array<Command>,
    val incremental: Boolean,
) {
    // Override equals and hashCode for data class array type
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Operation

        if (context != other.context) return false
        // The arrays must have the same length and equal commands in the same order.
        if (!commands.contentEquals(other.commands)) return false
        if (incremental != other.incremental) return false

        return true
    }

    override fun hashCode(): Int {
        var result = context.hashCode()
        result = 31 * result + commands.contentHashCode()
        result = 31 * result + incremental.hashCode()
        return result
    }
}
