/*
 * Builds paths for export files in an export folder under the root directory, starts and cancels
 * canvas exports, and deletes leftover import and export files at startup. export keeps the
 * running Completion so that cancelExport can cancel it. It also raises a volatile flag that
 * initialise's folder cleanup polls, so deletion stops once an export begins. initialise runs on
 * the injected dispatcher and logs the number of legacy files through analytics.
 */
package com.dalvavel.concepts.importsupport

import com.dalvavel.concepts.core.Analytics
import com.dalvavel.concepts.core.AnalyticsEvent
import com.dalvavel.concepts.core.Completion
import com.dalvavel.concepts.core.ErrorOr
import com.dalvavel.concepts.core.export.Progress
import com.dalvavel.concepts.core.flow
import com.dalvavel.concepts.core.ui.CanvasExportElement
import com.dalvavel.concepts.extensions.deleteFolderContents
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImportExport(
    rootDir: String,
    private val importFileCopy: ImportFileCopy,
    private val analytics: Analytics,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * Volatile because export writes it on the caller's thread while the cleanup lambda reads it
     * on ioDispatcher.
     */
    @Volatile
    private var stopExport: Boolean = false

    private var exportCompletion: Completion<ErrorOr<com.dalvavel.concepts.core.export.Error, Unit>, Progress>? = null

    /**
     * Created at construction so the folder exists before any export path points into it.
     */
    val exportFolder = File(rootDir, "export").also { it.mkdirs() }

    fun createExportPathName(name: String, extension: String) =
        createExportPathName(exportFolder.absolutePath, extension, name)

    /**
     * Argument order differs from the two-argument overload: location "/x/export", extension "png"
     * and name "a" give "/x/export/a.png".
     */
    fun createExportPathName(location: String, extension: String, name: String) =
        StringBuilder(location).append("/").append(name).append(".").append(extension).toString()

    fun createExportSelectionPathName(extension: String) = createExportPathName("selection", extension)

    sealed class ExportResult {
        data class Success(
            val drawingTitle: String,
            val extension: String,
            val filePath: String
        ) : ExportResult()

        data object Failure : ExportResult()
    }

    fun cancelExport() {
        // Cleared after cancelling, so a repeated call does nothing.
        exportCompletion?.cancel()
        exportCompletion = null
    }

    /**
     * The flag is set as soon as the flow is built, before anyone collects it.
     */
    fun export(element: CanvasExportElement, file: String) =
        element.exportToFile(File(file)).also { exportCompletion = it }.flow().also { stopExport = true }.let { it }

    suspend fun initialise() {
        // Delete legacy import and export files
        withContext(ioDispatcher) {
            val result = importFileCopy.cleanupLegacyImports()
            analytics.logEvent(AnalyticsEvent.LEGACY_IMPORTS_CLEANUP, mapOf("count" to result.count.toString()))

            // The count is taken before deletion; a folder that cannot be listed counts as 0.
            analytics.logEvent(AnalyticsEvent.LEGACY_EXPORTS_CLEANUP, mapOf("count" to (exportFolder.listFiles()?.size ?: 0).toString()))
            // Stops early once an export has started
            deleteFolderContents(exportFolder.absolutePath, 0) { stopExport }
        }
    }
}
