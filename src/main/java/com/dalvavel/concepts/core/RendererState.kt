/*
 * Wraps one boolean, isRendering, so the state compares and copies as a data class.
 */
package com.dalvavel.concepts.core

data class RendererState(
    val isRendering: Boolean
)
