/*
 * Holds exactly four preset values plus an optional index of the active one, with equality and
 * hashing based on array contents.
 */
package com.dalvavel.concepts.core.ui

data class StatusBarPresets(
	val values: Array<StatusBarValue>,
	val activeIndex: Int? = null,
) {
	init {
		// Construction throws IllegalArgumentException for any other count, so code reading the
		// presets can rely on four entries.
		require(values.size == 4) { "values array must have exactly 4 items." }
	}

	// Arrays need content-based equality, which data classes do not generate.
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false
		other as StatusBarPresets
		if (!values.contentEquals(other.values)) return false
		if (activeIndex != other.activeIndex) return false
		return true
	}

	override fun hashCode(): Int {
		var result = values.contentHashCode()
		// A null activeIndex hashes as 0, and contentHashCode matches contentEquals, so equal
		// instances get equal hashes.
		result = 31 * result + (activeIndex?.hashCode() ?: 0)
		return result
	}
}
