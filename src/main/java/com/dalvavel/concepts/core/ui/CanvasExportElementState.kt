/*
 * Bundles export formats, regions, optional options and details, a purchase-required flag and a
 * file extension into one immutable value.
 */
package com.dalvavel.concepts.core.ui

data class CanvasExportElementState(
    val formats: CanvasExportElementFormats,
    val regions: CanvasExportElementRegions,
    val options: CanvasExportElementOptions? = null,
    val details: CanvasExportElementDetails? = null,
    val requiresPurchase: Boolean,
    val fileExtension: String
)
