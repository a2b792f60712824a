/*
 * Bundles a debug action's name with its toggle and state flags.
 */
package com.dalvavel.concepts.core

data class DebugActionInfo(
    val name: String,
    val toggle: Boolean,
    val state: Boolean
)
