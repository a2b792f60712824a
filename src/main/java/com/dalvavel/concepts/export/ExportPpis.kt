package com.dalvavel.concepts.export

import com.dalvavel.concepts.core.CanvasController
import com.dalvavel.concepts.core.ExportFormat
import com.dalvavel.concepts.core.ExportRegion
import com.dalvavel.concepts.core.MeasurementUnit
import com.dalvavel.concepts.prefs.UserPreferences

/** Handles fetching and retrieving the Ppis to show for export options and the Ppis used for exporting */
class ExportPpis(
    private val userPrefs: UserPreferences,
    private val canvasController: CanvasController
) {

    /** Ppi options to show */
    private val ppis = listOf(72f, 150f, 300f, 600f)
    /**
     * Only these format/region pairs are loaded from preferences. getPpi returns null for any
     * other pair. PDFBounds appears only with RasterPDF.
     */
    private val savedCombinations = listOf(
        Pair(ExportFormat.JPEG, ExportRegion.Screen),
        Pair(ExportFormat.JPEG, ExportRegion.Drawing),
        Pair(ExportFormat.JPEG, ExportRegion.Artboard),
        Pair(ExportFormat.JPEG, ExportRegion.Selection),
        Pair(ExportFormat.PNG, ExportRegion.Screen),
        Pair(ExportFormat.PNG, ExportRegion.Drawing),
        Pair(ExportFormat.PNG, ExportRegion.Artboard),
        Pair(ExportFormat.PNG, ExportRegion.Selection),
        Pair(ExportFormat.PSD, ExportRegion.Screen),
        Pair(ExportFormat.PSD, ExportRegion.Drawing),
        Pair(ExportFormat.PSD, ExportRegion.Artboard),
        Pair(ExportFormat.PSD, ExportRegion.Selection),
        Pair(ExportFormat.RasterPDF, ExportRegion.Screen),
        Pair(ExportFormat.RasterPDF, ExportRegion.Drawing),
        Pair(ExportFormat.RasterPDF, ExportRegion.Artboard),
        Pair(ExportFormat.RasterPDF, ExportRegion.Selection),
        Pair(ExportFormat.RasterPDF, ExportRegion.PDFBounds)
    )
    private val formatRegionPpis = mutableMapOf<String, Float>()
    /**
     * Defaults and safe values are read once for every region, at construction.
     */
    private val defaultPpis = ExportRegion.values().associateWith { canvasController.exportController.defaultPPI(it) }
    private val safePpis = ExportRegion.values().associateWith { canvasController.exportController.safePPI(it) }

    /**
     * Fetches PPIs stored in the user preferences, default values are used if the export format and region are
     * not saved in the user preferences
     */
    init {
        savedCombinations.forEach { (exportFormat: ExportFormat, exportRegion: ExportRegion) ->
            val key = formatRegionPpiKey(exportFormat, exportRegion)
            // A stored 0 means nothing was saved. A pixel-based artboard always takes the default,
            // because setPpi never saves for it.
            var savedValue = userPrefs.loadFloat(key, 0f)
            if (savedValue == 0f || isPixelBasedArtboard(exportRegion)) {
                val default = defaultPpis[exportRegion]
                    ?: error("Unhandled region when getting default Ppis: region $exportRegion")
                savedValue = default
            }
            formatRegionPpis[key] = savedValue
        }
    }

    /**
     * Returns true if the region is an artboard measured in pixels
     */
    private fun isPixelBasedArtboard(region: ExportRegion) =
        region == ExportRegion.Artboard && canvasController.measurementController.state.artboardUnit == MeasurementUnit.Pixel

    /**
     * Keys use enum ordinals, so reordering ExportFormat or ExportRegion constants reassigns the
     * saved values.
     */
    private fun formatRegionPpiKey(exportFormat: ExportFormat, region: ExportRegion): String =
        "formatRegionPpi${exportFormat.ordinal}-${region.ordinal}"

    /**
     * Retrieves the ppi for this export format and region
     */
    fun getPpi(exportFormat: ExportFormat, region: ExportRegion): Float? {
        val key = formatRegionPpiKey(exportFormat, region)
        return formatRegionPpis[key]
    }

    fun defaultPpi(region: ExportRegion): Float = defaultPpis[region]
        ?: error("No default PPI set for region $region")

    /** Updates the selected ppi */
    fun setPpi(ppi: Float, format: ExportFormat, region: ExportRegion) {
        val key = formatRegionPpiKey(format, region)
        formatRegionPpis[key] = ppi
        // save this value to user prefs if it is not the Safe PPI option
        if (!isSafePpiOption(ppi, region) && !isPixelBasedArtboard(region)) {
            userPrefs.saveFloat(key, ppi)
        }
    }

    /**
     * Returns whether the given [ppi] is the option in the dropdown representing "safe PPI".
     * Used to handle logic related to this value being present as an option.
     */
    private fun isSafePpiOption(ppi: Float, region: ExportRegion) =
        ppi == safePpis[region] && showSafePpi(region)

    /** Determines if the Ppi option for Safe should be shown as part of the list */
    fun showSafePpi(region: ExportRegion): Boolean {
        val default = defaultPpis[region]!!
        val safe = safePpis[region]!!
        // Safe is offered only when it is lower than the default.
        return default > safe
    }

    /**
     * When the Safe option is shown, it takes index 0 and the fixed list shifts by one. For
     * example, 300 gives 3 with Safe and 2 without. A ppi not in the list gives 0.
     */
    fun valueToPpiIndex(region: ExportRegion, ppi: Float): Int = if (showSafePpi(region)) {
        if (ppis.contains(ppi)) ppis.indexOf(ppi) + 1 else 0
    } else {
        if (ppis.contains(ppi)) ppis.indexOf(ppi) else 0
    }

    /**
     * This is the inverse of valueToPpiIndex. An index outside the shown options throws.
     */
    fun ppiIndexToValue(region: ExportRegion, index: Int): Float = if (showSafePpi(region)) {
        if (index == 0) safePpis[region]!! else ppis[index - 1]
    } else {
        ppis[index]
    }

    companion object {
        const val dpi72 = "72ppi"
        const val dpi150 = "150ppi"
        const val dpi300 = "300ppi"
        const val dpi600 = "600ppi"
    }
}
