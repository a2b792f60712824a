/*
 * A rectangle stored as an origin vector plus a size.
 */
package com.dalvavel.concepts.core

data class UIRect (
    val origin: Vector,
    val size: Size
)
