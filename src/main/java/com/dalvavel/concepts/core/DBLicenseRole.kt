/*
 * License roles keyed by integer codes 0 to 3.
 */
package com.dalvavel.concepts.core

enum class DBLicenseRole(val value: Int) {
    UNKNOWN(0),
    ADMIN(1),
    MANAGER(2),
    USER(3);

    companion object {
        /**
         * Unmatched codes throw NoSuchElementException.
         */
        fun fromInt(value: Int) = DBLicenseRole.values().first { it.value == value }
    }
}
