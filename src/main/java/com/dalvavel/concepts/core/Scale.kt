package com.dalvavel.concepts.core

/**
 * A scale factor per axis; 1 is 100%.
 */
data class Scale(val sx: Float, val sy: Float)
