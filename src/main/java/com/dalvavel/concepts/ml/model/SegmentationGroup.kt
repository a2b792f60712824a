/*
 * Holds the two kinds of result produced from ink segmentation: a recognised line of text with the
 * ids of its strokes, or a drawing made of strokes.
 */
package com.dalvavel.concepts.ml.model

import com.dalvavel.concepts.ml.MLStroke

internal sealed class SegmentationGroup {
    data class Text(
        val textLine: String,
        val strokeIds: Array<Long>
    ) : SegmentationGroup() {
        /**
         * Written by hand because the generated data-class equality compares arrays by identity;
         * this compares the stroke id arrays element by element.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Text

            if (textLine != other.textLine) return false
            if (!strokeIds.contentEquals(other.strokeIds)) return false

            return true
        }

        override fun hashCode(): Int {
            var result = textLine.hashCode()
            result = 31 * result + strokeIds.contentHashCode()
            return result
        }

        override fun toString(): String {
            return "Text [$textLine] with ${strokeIds.size} strokes"
        }
    }

    data class Drawing(
        val strokes: Array<MLStroke>
    ) : SegmentationGroup() {
        /**
         * Built from strokes in the same order on first access, then kept.
         */
        val strokeIds: Array<Long> by lazy { strokes.map { it.id }.toTypedArray() }

        /**
         * Compares strokes by contents; strokeIds is derived from them, so it is left out.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Drawing

            if (!strokes.contentEquals(other.strokes)) return false

            return true
        }

        override fun hashCode(): Int {
            return strokes.contentHashCode()
        }

        override fun toString(): String {
            return "Drawing with ${strokes.size} strokes"
        }
    }
}
