/*
 * Turns the user's export choices into a file on disk. export() cleans the drawing title, flattens
 * either selection kind into one ExportInfo, asks the export controller for the file extension,
 * builds the target path from the extension and title, then dispatches on format to the matching
 * controller call. Title, extension and path stay in properties after each call so callers can
 * read them once export returns. The call blocks its thread until the chosen export finishes.
 */
package com.dalvavel.concepts.export

import android.content.Context
import com.dalvavel.concepts.contentprovider.createExportPathName
import com.dalvavel.concepts.core.CanvasController
import com.dalvavel.concepts.core.ExportBackground
import com.dalvavel.concepts.core.ExportBackgroundKind
import com.dalvavel.concepts.core.ExportFormat
import com.dalvavel.concepts.core.ExportRegion
import com.dalvavel.concepts.dialog.ExportOverlay
import com.dalvavel.concepts.storage.trimReservedFileSystemChars
import java.io.File
import java.io.IOException
import kotlinx.coroutines.runBlocking

/**
 * Class which coordinates the export of an image
 **/
class DrawingExporter {

    /**
     * These three hold the values from the most recent export call and stay empty until the first
     * one.
     */
    var ext = ""
        private set
    var drawingTitle = ""
        private set
    var exportFilePath = ""
        private set

    /**
     * Takes the export settings chosen by the user and calls the export controller to create the file
     */
    fun export(
        context: Context,
        drawingName: String,
        drawingPath: String,
        exportResult: ExportOverlay.UserSelection,
        format: ExportFormat,
        canvasController: CanvasController
    ): Boolean = runBlocking {
        // Reserved characters are removed before trimming, so whitespace left at the edges by that
        // removal is also dropped.
        drawingTitle = drawingName.trimReservedFileSystemChars().trim()

        // For a Concepts selection these fixed values only feed fileExtension below, because that
        // format copies the source file instead of rendering.
        val (exportRegion, exportBackground, ppi, useFilters, wireframe, allLayers, allPages) = when (exportResult) {
            is ExportOverlay.UserSelection.ConceptsExport -> ExportInfo(
                region = ExportRegion.Drawing,
                background = ExportBackground(ExportBackgroundKind.Paper, false),
                ppi = 0f,
                useFilters = false,
                wireframe = false,
                allLayers = false,
                allPages = false
            )
            is ExportOverlay.UserSelection.ImageExport -> ExportInfo(
                region = exportResult.region,
                background = exportResult.background,
                ppi = exportResult.ppi,
                useFilters = exportResult.useFilters,
                wireframe = exportResult.wireframe,
                allLayers = exportResult.allLayers,
                allPages = exportResult.allPages
            )
        }

        // The extension depends on region and allPages as well as format.
        ext = canvasController.exportController.fileExtension(format, exportRegion, allPages)

        // This must run after drawingTitle and ext are set, since both feed the path.
        exportFilePath = createExportPathName(
            context, ext, drawingTitle
        )

        val exportFile = File(exportFilePath)

        return@runBlocking when (format) {
            ExportFormat.SVG -> canvasController.exportController.exportSVG(exportFile, drawingTitle, exportRegion, exportBackground, useFilters)
            ExportFormat.PNG, ExportFormat.JPEG -> canvasController.exportController.exportRasterImage(exportFile, format, exportRegion, exportBackground, ppi)
            ExportFormat.PSD -> canvasController.exportController.exportPSD(exportFile, exportRegion, exportBackground, ppi, allLayers)
            // DXF receives the path string rather than the File.
            ExportFormat.DXF -> canvasController.exportController.exportDXF(exportFilePath, exportRegion, exportBackground, wireframe)
            ExportFormat.VectorPDF -> canvasController.exportController.exportVectorPDF(exportFile, drawingTitle, exportRegion, exportBackground, allPages)
            ExportFormat.RasterPDF -> canvasController.exportController.exportRasterPDF(exportFile, drawingTitle, exportRegion, exportBackground, ppi, allPages)

            // Copies the stored drawing unchanged, overwriting any existing target; an IOException
            // becomes false, while other exceptions propagate.
            ExportFormat.Concepts -> try {
                File(drawingPath).copyTo(exportFile, true)
                true
            } catch (e: IOException) {
                false
            }
        }
    }

    /**
     * Destructured by position above, so reordering these properties would silently swap values,
     * for example between the Boolean flags.
     */
    data class ExportInfo(
        val region: ExportRegion,
        val background: ExportBackground,
        val ppi: Float,
        val useFilters: Boolean,
        val wireframe: Boolean,
        val allLayers: Boolean,
        val allPages: Boolean
    )

}
