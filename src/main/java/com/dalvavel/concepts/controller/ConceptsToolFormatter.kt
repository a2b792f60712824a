/*
 * Turns tool slider values into display strings. Opacity and smoothing are scaled by 100 before
 * formatting, so 0.35 is formatted as 35. Width goes through the canvas measurement, optionally in
 * the tool slot unit.
 */
package com.dalvavel.concepts.controller

import com.dalvavel.concepts.OpacityFormatter
import com.dalvavel.concepts.SmoothingFormatter
import com.dalvavel.concepts.core.CanvasController
import com.dalvavel.concepts.utility.ToolFormatter

class ConceptsToolFormatter(
    val canvasController: CanvasController,
    val useToolUnit: Boolean
) : ToolFormatter {

    override fun formatOpacity(value: Float): String = OpacityFormatter().format(value * 100f)

    override fun formatSmoothing(value: Float): String = SmoothingFormatter().format(value * 100f)

    override fun formatWidth(value: Float, addUnit: Boolean, compact: Boolean): String {
        // Measurement is read from the canvas controller, so nothing is formatted until that
        // controller is initialized.
        if (!canvasController.isInitialized) return ""
        val unit = if (useToolUnit) canvasController.measurement.computeOptimalToolSlotUnit() else null
        val width = canvasController.measurement.convertToDrawing(value, unit)
        return canvasController.measurement.toString(width, addUnit, compact)
    }
}
