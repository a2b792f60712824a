/*
 * Configures numeric entry for an EditText, replacing any existing input filters with exactly one.
 */
package com.dalvavel.concepts.utility

import android.os.Build
import android.text.InputFilter
import android.text.InputType
import android.widget.EditText
import java.text.DecimalFormatSymbols

fun EditText.setNumberInputFilter(
    isDecimalNumber: Boolean = false,
    preventEmoji: Boolean = true,
) {
    filters = arrayOf(
        if (preventEmoji && usesCommaDecimalSeparator() && Build.MANUFACTURER.equals("samsung", ignoreCase = true)) {
            inputType = InputType.TYPE_CLASS_TEXT
            CommaDecimalNumberInputFilter(isDecimalNumber)
        } else {
            InputFilter.LengthFilter(10)
        }
    )
}

private fun usesCommaDecimalSeparator(): Boolean {
    val decimalFormatSymbols = DecimalFormatSymbols.getInstance()
    val separator = decimalFormatSymbols.decimalSeparator
    return separator == ','
}
