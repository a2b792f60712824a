/*
 * Pairs a string with a float position; the class itself neither checks them nor ties them
 * together.
 */
package com.dalvavel.concepts.core.ui

data class SliderValue(val string: String, val position: Float)
