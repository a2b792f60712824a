/*
 * Strips reserved characters and numeric suffixes from name strings.
 */
package com.dalvavel.concepts.storage

fun String.trimReservedFileSystemChars(): String {
	val reservedChars = "|\\?*<\":>+[]/'"
	return filterNot { char -> reservedChars.contains(char) }
}

/**
 * Drops a trailing whitespace-plus-digits suffix, so "Sketch 3" becomes "Sketch".
 */
fun String.trimSuffix() = if (matches("^.*\\s\\d+$".toRegex())) {
	this.substring(0, this.indexOfLast { it.isWhitespace() })
} else {
	this
}
