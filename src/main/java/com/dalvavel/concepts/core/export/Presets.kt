/*
 * Holds a prefix, an active value, the available names and a safe flag, overriding equality so the
 * names array compares by content.
 */
package com.dalvavel.concepts.core.export

data class Presets(
	val prefix: String,
	val active: Int,
	val available: Array<String>,
	val hasSafe: Boolean,
) {
	// Arrays need content-based comparison instead of the default reference equality
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false

		other as Presets

		if (prefix != other.prefix) return false
		if (active != other.active) return false
		if (!available.contentEquals(other.available)) return false
		return hasSafe == other.hasSafe
	}

	override fun hashCode(): Int {
		var result = prefix.hashCode()
		result = 31 * result + active.hashCode()
		// contentHashCode agrees with contentEquals above, so instances that compare equal also
		// produce the same hash.
		result = 31 * result + available.contentHashCode()
		result = 31 * result + hasSafe.hashCode()
		return result
	}
}
