/*
 * Wraps a single string as the value of a text clipboard entry.
 */
package com.dalvavel.concepts.core

data class ClipboardTextItem(val string: String)
