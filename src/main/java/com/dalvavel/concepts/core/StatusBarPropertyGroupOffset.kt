/*
 * Holds one nullable offset, made of a pair of unit-tagged values.
 */
package com.dalvavel.concepts.core

data class StatusBarPropertyGroupOffset(
        @JvmField val offset: StatusBarPropertyPair?
)
