package com.dalvavel.concepts.core

/**
 * A 2D point or offset as the engine passes it, in points.
 */
data class Vector(val x: Float, val y: Float)
