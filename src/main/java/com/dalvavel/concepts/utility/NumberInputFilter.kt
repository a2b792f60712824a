package com.dalvavel.concepts.utility

import android.text.InputFilter
import android.text.Spanned

/**
 * Lets only digits into a field: an edit that would put any other character in is dropped. The
 * length is left to a LengthFilter beside it.
 */
class NumberInputFilter : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // null accepts the edit; "" replaces the inserted text with nothing.
        return if (source.subSequence(start, end).all { it.isDigit() }) null else ""
    }
}
