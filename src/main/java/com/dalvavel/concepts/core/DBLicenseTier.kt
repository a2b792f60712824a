/*
 * License tiers keyed by integer codes 0 to 4.
 */
package com.dalvavel.concepts.core

enum class DBLicenseTier(val value: Int) {
    UNKNOWN(0),
    ENTERPRISE(1),
    EDUCATION(2),
    TEAM(3),
    PERSONAL(4);

    companion object {
        /**
         * Unmatched codes throw NoSuchElementException rather than returning UNKNOWN.
         */
        fun fromInt(value: Int) = DBLicenseTier.values().first { it.value == value }
    }
}
