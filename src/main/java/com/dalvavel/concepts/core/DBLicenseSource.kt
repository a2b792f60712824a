/*
 * Purchase sources of a license, keyed by integer codes 0 to 6.
 */
package com.dalvavel.concepts.core

enum class DBLicenseSource(val value: Int) {
    NONE(0),
    WINDOWS_STORE(1),
    APP_STORE(2),
    PLAY_STORE(3),
    TEAMS(4),
    PURCHASE_SOURCE_INTERNAL(5),
    PURCHASE_SOURCE_CAMPAIGN(6);

    companion object {
        /**
         * Unmatched codes throw NoSuchElementException rather than returning NONE.
         */
        fun fromInt(value: Int) = DBLicenseSource.values().first { it.value == value }
    }
}
