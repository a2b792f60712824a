/*
 * Declares the measurement operations: reading MeasurementState, choosing how values are
 * displayed, and converting between Measurement values and plain drawing floats. Listeners
 * registered here are CanvasMeasurementListener instances.
 */
package com.dalvavel.concepts.core

interface CanvasMeasurementController {
    val state: MeasurementState
    val isValid: Boolean

    fun invalidate()
    fun addListener(listener: CanvasMeasurementListener)
    fun removeListener(listener: CanvasMeasurementListener)
    fun setEnabled(enabled: Boolean)
    fun setDisplayUnitFormat(format: MeasurementDisplayUnitFormat)
    fun setDisplayNumberFormat(format: MeasurementDisplayNumberFormat)
    fun setDisplaySpecificUnitSource(unit: MeasurementUnit)
    fun setDisplayAutoScaleSource(source: MeasurementDisplayAutoScaleSource)
    fun setSwapLiveMeasurementDirection(swapLiveMeasurementDirection: Boolean)
    /**
     * This overloads Any.toString with three parameters, so it does not replace the no-argument
     * toString of implementing classes.
     */
    fun toString(measurement: Measurement, addUnit: Boolean, abbreviateValue: Boolean): String
    /**
     * convertToDrawing and convertFromDrawing form a pair between Measurement and Float, and the
     * unit here may be null.
     */
    fun convertToDrawing(value: Float, unit: MeasurementUnit?): Measurement
    fun convertFromDrawing(measurement: Measurement): Float
    fun unitToString(unit: MeasurementUnit, fullName: Boolean): String
    fun displayUnitFormatString(unitFormat: MeasurementDisplayUnitFormat): String
    fun displayNumberFormatString(numberFormat: MeasurementDisplayNumberFormat): String
    fun scaleString(): String
    fun setScale(space: MeasurementScaleSpace, measurement: String): Boolean
    fun activateScaleShortcut(shortcut: MeasurementScaleShortcut)
}
