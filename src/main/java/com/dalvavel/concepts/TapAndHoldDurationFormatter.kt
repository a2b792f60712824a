/*
 * Formats a duration with exactly one fraction digit and appends a localized seconds suffix to
 * non-negative values; for example, 3 becomes 3.0.
 */
package com.dalvavel.concepts

import android.content.Context

import java.text.DecimalFormat

class TapAndHoldDurationFormatter(context: Context) : DecimalFormat() {

    init {
        minimumFractionDigits = 1
        maximumFractionDigits = 1
        positiveSuffix = " ${context.getString(com.dalvavel.concepts.common.R.string.duration_seconds)}"
    }
}
