/*
 * Names the integer domain codes that event callbacks pass around.
 */
package com.dalvavel.concepts.core.Cloud

enum class MessageDomain(val value: Int) {
    DOMAIN_NOT_SPECIFIED(0),
    DOMAIN_GRPC(1),
    DOMAIN_COUCHBASE(2),
    DOMAIN_CONCEPTS(3);

    companion object {
        /**
         * fromInt(2) gives DOMAIN_COUCHBASE; an unlisted code such as 7 throws
         * NoSuchElementException.
         */
        fun fromInt(value: Int) = MessageDomain.values().first { it.value == value }
    }
}
