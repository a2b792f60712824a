/*
 * Bundles an optional classification, a description, a confidence score and the stroke values it
 * refers to, with equality redefined so the stroke array is compared by content.
 */
package com.dalvavel.concepts.core.ml

data class Result(
    val classification: Classification? = null,
    val description: String,
    val confidence: Float,
    val strokes: Array<Long>,
) {
    // Override equals and hashCode for data class array type
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Result

        if (classification != other.classification) return false
        if (description != other.description) return false
        if (confidence != other.confidence) return false
        if (!strokes.contentEquals(other.strokes)) return false

        return true
    }

    override fun hashCode(): Int {
        // A null classification contributes 0, so the hash then depends only on the remaining
        // fields.
        var result = classification?.hashCode() ?: 0
        result = 31 * result + description.hashCode()
        result = 31 * result + confidence.hashCode()
        result = 31 * result + strokes.contentHashCode()
        return result
    }
}
