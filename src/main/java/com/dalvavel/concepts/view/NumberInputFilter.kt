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
    // Checks current text with the edited range replaced by source; "" rejects, null keeps. With max 3, "123" plus "4"
    // is rejected.
    val matcher = pattern.matcher("${dest.subSequence(0, dstart)}${source.subSequence(start, end)}${dest.subSequence(dend, dest.length)}")
    return if (!matcher.matches()) "" else null
  }
}
