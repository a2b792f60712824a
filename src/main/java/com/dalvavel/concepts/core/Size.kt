/*
 * Pairs a float width and height, giving them value equality and copy as a data class.
 */
package com.dalvavel.concepts.core

data class Size(val width: Float, val height: Float)
