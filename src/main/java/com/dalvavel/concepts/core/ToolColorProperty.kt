/*
 * Wraps an optional integer colour, which is null when constructed with no argument.
 */
package com.dalvavel.concepts.core

data class ToolColorProperty(val color: Int? = null)
