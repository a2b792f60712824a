/*
 * Singleton exposing one shared smoothing formatter and one shared opacity formatter.
 */
package com.dalvavel.concepts.common

import com.dalvavel.concepts.OpacityFormatter
import com.dalvavel.concepts.SmoothingFormatter

object BrushParameters {

    val smoothingFormatter = SmoothingFormatter()

    val opacityFormatter = OpacityFormatter()
}
