package com.dalvavel.concepts.core.ml

interface Stroke {
    val id: Long

    /** Releases the stroke's resources. */
    fun dispose()

    /** Loads a stroke's points. */
    interface Loader {
        // Available without loading the points themselves.
        val pointCount: Int
        fun loadPoints(): Points
    }

    /** Stroke points as parallel x, y and t arrays. */
    data class Points(val x: FloatArray, val y: FloatArray, val t: LongArray) {
        // Override equals and hashCode for data class array type
        override fun equals(other: Any?): Boolean {
            // Index i across x, y and t describes one point, so all three arrays are expected to
            // share a length. Equality compares contents.
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Points

            if (!x.contentEquals(other.x)) return false
            if (!y.contentEquals(other.y)) return false
            if (!t.contentEquals(other.t)) return false

            return true
        }

        override fun hashCode(): Int {
            var result = x.contentHashCode()
            result = 31 * result + y.contentHashCode()
            result = 31 * result + t.contentHashCode()
            return result
        }
    }
}
