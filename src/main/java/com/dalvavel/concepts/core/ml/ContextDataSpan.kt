/*
 * Holds a byte buffer and an array of stroke values, and overrides equality and hashing so the
 * array is compared by its contents rather than by reference.
 */
package com.dalvavel.concepts.core.ml

import java.nio.ByteBuffer

data class ContextDataSpan(val bytes: ByteBuffer, val strokes: Array<Long>) {
    // Override equals and hashCode for data class array type
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ContextDataSpan

        // ByteBuffer equality compares only the remaining bytes, so each buffer's position and
        // limit affect the result and the hash.
        if (bytes != other.bytes) return false
        if (!strokes.contentEquals(other.strokes)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bytes.hashCode()
        result = 31 * result + strokes.contentHashCode()
        return result
    }
}
