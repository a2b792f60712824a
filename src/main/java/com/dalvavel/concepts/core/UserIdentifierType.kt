/*
 * Identifier kinds, each mapped to a fixed integer code.
 */
package com.dalvavel.concepts.core

enum class UserIdentifierType(val value: Int) {
    GOOGLE( 0),
    FACEBOOK( 1),
    CONCEPTS( 2),
    APPLE( 3),
    NONE( 4),
    ;
    companion object {
        /**
         * Throws NoSuchElementException for any code outside 0 to 4.
         */
        fun fromInt(value: Int) = enumValues<UserIdentifierType>().first { it.value == value }
    }
}
