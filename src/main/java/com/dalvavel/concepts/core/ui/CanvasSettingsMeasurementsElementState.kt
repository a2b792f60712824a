/*
 * Holds one snapshot of the canvas measurement settings: the drawing scale, the display units,
 * format and precision, and a map of miscellaneous toggles.
 */
package com.dalvavel.concepts.core.ui

import com.dalvavel.concepts.core.MeasurementDisplayFormatOption
import com.dalvavel.concepts.core.MeasurementDisplayPrecisionOption
import com.dalvavel.concepts.core.MeasurementDisplayUnitsOption
import com.dalvavel.concepts.core.MeasurementDrawingScale
import com.dalvavel.concepts.core.MeasurementMiscOption
import java.util.EnumMap

/**
 * miscOptions maps each MeasurementMiscOption to its flag, and an option with no key in the map
 * has no flag stored.
 */
data class CanvasSettingsMeasurementsElementState(
        val drawingScale: MeasurementDrawingScale,
        val displayUnits: MeasurementDisplayUnitsOption,
        val displayFormat: MeasurementDisplayFormatOption,
        val displayPrecision: MeasurementDisplayPrecisionOption,
        val miscOptions: EnumMap<MeasurementMiscOption, Boolean>
)
