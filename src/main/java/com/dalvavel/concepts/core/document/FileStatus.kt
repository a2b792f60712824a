/*
 * Pairs a file name with its content fingerprint; equality compares both fields.
 */
package com.dalvavel.concepts.core.document

data class FileStatus(
	val name: String,
	val fingerprint: FileFingerprint,
)
