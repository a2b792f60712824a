/*
 * Manages the cache folder that drawings are exported into, plus the most recent export.
 * Construction creates the folder; initialise then, on the IO dispatcher, clears legacy imports
 * and the folder's old contents, logging how many of each it found. export starts writing a canvas
 * element to a file and keeps its completion so cancelExport can cancel it. It also raises a
 * volatile flag that the folder cleanup reads through a lambda. Path helpers build file names
 * inside that folder.
 */
package com.dalvavel.concepts.data

import com.dalvavel.concepts.core.Analytics
import com.dalvavel.concepts.core.AnalyticsEvent
import com.dalvavel.concepts.core.Completion
import com.dalvavel.concepts.core.ErrorOr
import com.dalvavel.concepts.core.Poll
import com.dalvavel.concepts.core.export.Error
import com.dalvavel.concepts.core.export.Progress
import com.dalvavel.concepts.core.flow
import com.dalvavel.concepts.core.ui.CanvasExportElement
import com.dalvavel.concepts.extensions.deleteFolderContents
import com.dalvavel.concepts.importsupport.ImportFileCopy
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class ImportExport(
    systemCacheDir: String,
    private val importFileCopy: ImportFileCopy,
    private val analytics: Analytics,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    /**
     * Holds only the latest export's completion; cancelExport cancels it and then clears it.
     */
    private var exportCompletion: Completion<ErrorOr<Error, Unit>, Progress>? = null

    val exportFolder = File(systemCacheDir, "export").apply { mkdirs() }

    /**
     * Written by export on the caller's thread and read by the cleanup lambda on the IO
     * dispatcher.
     */
    @Volatile
    private var stopExport = false

    suspend fun initialise() {
        withContext(ioDispatcher) {
            val result = importFileCopy.cleanupLegacyImports()
            analytics.logEvent(
                AnalyticsEvent.LEGACY_IMPORTS_CLEANUP,
                mapOf("count" to result.count.toString())
            )
            // listFiles gives null for a missing or unreadable folder, which counts as zero;
            // counted before the deletion below.
            val oldExportsCount = exportFolder.listFiles()?.size ?: 0
            analytics.logEvent(
                AnalyticsEvent.LEGACY_EXPORTS_CLEANUP,
                mapOf("count" to oldExportsCount.toString())
            )
            deleteFolderContents(exportFolder.absolutePath, 0) { stopExport }
        }
    }

    fun export(
        exportElement: CanvasExportElement,
        exportFilePath: String,
    ): Flow<Poll<ErrorOr<Error, Unit>, Progress>> {
        // Set before exporting, so the cleanup's lambda returns true from now on.
        stopExport = true
        return exportElement.exportToFile(File(exportFilePath))
            .also { exportCompletion = it }
            .flow()
    }

    fun cancelExport() {
        exportCompletion?.cancel()
        exportCompletion = null
    }

    fun createExportPathName(drawingName: String, ext: String): String {
        return createExportPathName(exportFolder.absolutePath, ext, drawingName)
    }

    /**
     * Argument order differs from the overload above: ("/c/export", "png", "Sketch") gives
     * "/c/export/Sketch.png".
     */
    fun createExportPathName(cachePath: String, ext: String, drawingName: String): String {
        return "$cachePath/$drawingName.$ext"
    }

    /**
     * The file is always named "selection", e.g. ext "jpg" gives "<export folder>/selection.jpg".
     */
    fun createExportSelectionPathName(ext: String) = createExportPathName("selection", ext)

    sealed class ExportResult {
        data class Success(
            val drawingTitle: String,
            val extension: String,
            val filePath: String,
        ) : ExportResult()

        data object Failure : ExportResult()
    }
}
