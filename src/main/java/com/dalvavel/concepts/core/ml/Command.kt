/*
 * Pairs a CommandKind with a Long stroke value, compared by value.
 */
package com.dalvavel.concepts.core.ml

data class Command(val kind: CommandKind, val stroke: Long)
