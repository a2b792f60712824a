/*
 * Declares formatting of opacity, width and smoothing values into display text.
 */
package com.dalvavel.concepts.utility

interface ToolFormatter {
    fun formatOpacity(value: Float): String
    fun formatWidth(value: Float, addUnit: Boolean, compactFormat: Boolean): String
    fun formatSmoothing(value: Float): String
}
