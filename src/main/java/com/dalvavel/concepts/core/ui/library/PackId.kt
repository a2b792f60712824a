/*
 * Wraps a Long pack identifier in its own type, compared by value.
 */
package com.dalvavel.concepts.core.ui.library

data class PackId(val value: Long)
