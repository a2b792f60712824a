/*
 * Rejects any edit whose result is not blank and is not a number within range, allowing at most
 * four characters.
 */
package com.dalvavel.concepts

import android.text.InputFilter
import android.text.Spanned

import kotlin.ranges.ClosedRange

/**
 * Filters fields which only update the value when the resulting [String] represents
 * a number within the [range] passed in.
 */
open class NumberInputFilter(private val range: ClosedRange<Float>) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // Builds the field text as it would read after the edit.
        val newString = "${dest.subSequence(0, dstart)}$source${dest.subSequence(dend, dest.length)}"

        // In 0..100, "95" passes; "999", "-" and "100.5" (too long) are refused.
        val appliable = if (newString.length < 5) {
            if (!newString.isBlank()) {
                try {
                    range.contains(newString.toFloat())
                } catch (e: Throwable) {
                    false
                }
            } else {
                true
            }
        } else {
            false
        }

        return if (appliable) {
            null
        } else {
            // Returning the replaced span undoes the edit, whereas null accepts it.
            dest.subSequence(dstart, dend)
        }
    }

}
