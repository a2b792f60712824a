/*
 * Immutable bundle of a Size, a Scale and a float rotation.
 */
package com.dalvavel.concepts.core

data class SelectionTransformState(
    @JvmField val size: Size,
    @JvmField val scale: Scale,
    @JvmField val rotation: Float
)
