package com.dalvavel.concepts.core.ui.library

/**
 * The typed wrapper keeps object ids from being passed where another Long is expected.
 */
data class ObjectId(val value: Long)
