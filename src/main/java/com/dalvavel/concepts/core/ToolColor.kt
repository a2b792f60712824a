/*
 * Wraps a nullable Int, so a ToolColor object can exist while holding no value.
 */
package com.dalvavel.concepts.core

data class ToolColor(
    @JvmField val value: Int?
)
