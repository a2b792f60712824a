/*
 * Groups a tool's color, opacity, thickness and smoothness; any may be null.
 */
package com.dalvavel.concepts.utility

import com.dalvavel.concepts.core.ToolColor
import com.dalvavel.concepts.core.ToolValue

data class ToolState(
	val color: ToolColor?, val opacity: ToolValue?, val thickness: ToolValue?, val smoothness: ToolValue?
)
