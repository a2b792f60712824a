/*
 * Declares a capability check that implementations answer through supported().
 */
package com.dalvavel.concepts.variants

interface Behavior {
    fun supported(): Boolean
}
