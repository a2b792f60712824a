/*
 * Wraps a single color, stored as an Int, as a clipboard item.
 */
package com.dalvavel.concepts.core

data class ClipboardColorItem(val color: Int)
