/*
 * Identifies a tool by its type, plus an optional brush UUID that defaults to null.
 */
package com.dalvavel.concepts.core

import java.util.UUID

data class ToolIdentifier(val type: ToolType, val brushIdentifier: UUID? = null)
