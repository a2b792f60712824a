/*
 * Wraps the stylus pressure response in a single FloatRange.
 */
package com.dalvavel.concepts.core.ui

import com.dalvavel.concepts.core.FloatRange

data class CanvasSettingsStylusElementPressureResponse(
        val range: FloatRange
)
