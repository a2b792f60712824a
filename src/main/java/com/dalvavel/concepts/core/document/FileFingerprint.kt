/*
 * Holds a fingerprint of exactly 32 bytes, compared and hashed by array content rather than
 * identity.
 */
package com.dalvavel.concepts.core.document

data class FileFingerprint(val data: ByteArray) {
	init {
		// require throws IllegalArgumentException for any other length, so no instance can hold a
		// different size.
		require(data.count() == 32) {"data array must have exactly 32 items."}
	}

	// Arrays need content-based comparison instead of the default reference equality
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false

		other as FileFingerprint

		if (!data.contentEquals(other.data)) return false

		return true
	}

	override fun hashCode(): Int {
		return data.contentHashCode()
	}
}
