/*
 * Holds four nullable tool properties, so callers must check each one for null on its own.
 */
package com.dalvavel.concepts.core

data class SelectionToolState(
    @JvmField val color: ToolColor?,
    @JvmField val opacity: ToolValue?,
    @JvmField val thickness: ToolValue?,
    @JvmField val smoothness: ToolValue?
)
