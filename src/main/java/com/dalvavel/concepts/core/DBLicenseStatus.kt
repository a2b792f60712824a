/*
 * License statuses keyed by integer codes 0 to 6.
 */
package com.dalvavel.concepts.core

enum class DBLicenseStatus(val value: Int) {
    UNKNOWN(0),
    PENDING(1),
    ACTIVE(2),
    DISABLED(3),
    EXPIRED(4),
    LEFT_TEAM(5),
    REFUNDED(6);

    companion object {
        /**
         * Unmatched codes throw NoSuchElementException rather than returning UNKNOWN.
         */
        fun fromInt(value: Int) = DBLicenseStatus.values().first { it.value == value }
    }
}
