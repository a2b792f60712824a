package com.dalvavel.concepts.view

import android.text.InputFilter
import android.text.Spanned

import java.util.regex.Pattern

class NumberInputFilter(maxLength: Int) : InputFilter {

  val pattern = Pattern.compile("[0-9]{0,$maxLength}")

  override fun filter(
    source: CharSequence,
    start: Int,
    end: Int,
    dest: Spanned,
    dstart: Int,
    dend: Int
  ): CharSequence? {
    // Checks the text as the edit leaves it; "" rejects, null keeps. With max 3, "123" plus "4"
    // is rejected.
    val matcher = pattern.matcher(dest.replaceRange(dstart, dend, source.subSequence(start, end)))
    return if (!matcher.matches()) "" else null
  }
}
