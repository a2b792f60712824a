package com.dalvavel.concepts

import java.text.DecimalFormat

/**
 * Formats an opacity already given in percent (no ×100 scaling): 45.67 formats as "45.7%" and
 * 45.0 as "45%"; with maxFractionDigits 0, 45.67 gives "46%".
 */
class OpacityFormatter(maxFractionDigits: Int = 1) : DecimalFormat() {
    init {
        minimumFractionDigits = 0
        maximumFractionDigits = maxFractionDigits
        positiveSuffix = "%"
    }
}
