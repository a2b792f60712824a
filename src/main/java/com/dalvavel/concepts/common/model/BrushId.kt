/*
 * Wraps a brush id that equals other BrushIds, and plain Strings, ignoring case.
 */
package com.dalvavel.concepts.common.model

import java.util.Locale

data class BrushId(val stringValue: String) {
    override fun equals(other: Any?): Boolean {
        return this === other
                || other is BrushId && other.stringValue.equals(stringValue, ignoreCase = true)
                || other is String && other.equals(stringValue, ignoreCase = true)
    }

    override fun hashCode(): Int {
        // Upper-casing with Locale.ROOT keeps ids that differ only in case on the same hash.
        return stringValue.uppercase(Locale.ROOT).hashCode()
    }
}
