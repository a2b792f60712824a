/*
 * Pack id that compares exactly to another PackId, yet case-insensitively to a plain String; the
 * hash uses the upper-cased value.
 */
package com.dalvavel.concepts.common.model

import java.util.Locale

data class PackId(val stringValue: String) {
    override fun equals(other: Any?): Boolean {
        return this === other
                || other is PackId && other.stringValue.contentEquals(stringValue)
                || other is String && other.equals(stringValue, ignoreCase = true)
    }

    override fun hashCode(): Int {
        return stringValue.uppercase(Locale.ROOT).hashCode()
    }
}
