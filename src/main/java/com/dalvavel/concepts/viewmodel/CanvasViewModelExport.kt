/*
 * Copies a prepared export file to a caller-chosen Uri. On success it queues an ExportCompleted
 * event; on failure it reports an error string resource through onError and clears the export
 * state.
 */
package com.dalvavel.concepts.viewmodel

import android.net.Uri
import com.dalvavel.concepts.R
import java.io.FileNotFoundException
import java.util.concurrent.CancellationException
import timber.log.Timber

internal suspend fun CanvasViewModel.exportFile(
    exportOptions: CanvasViewModel.ExportOption,
    uri: Uri,
    onError: (Int) -> Unit
) {
    try {
        fileCopy(exportOptions.filePath, uri)
        _events.add(CanvasViewModel.Event.ExportCompleted(exportOptions.format, false))
    } catch (ex: FileNotFoundException) {
        Timber.w(ex, "Export file no longer exists")
        onError(R.string.error_failed_to_export)
        clearExportState()
    } catch(ex: IllegalArgumentException) {
        Timber.e(ex)
        onError(R.string.error_destination_app_access_denied)
        clearExportState()
    } catch(ex: CancellationException) {
        throw ex
    } catch(ex: Exception) {
        Timber.e(ex)
        onError(R.string.error_failed_to_export)
        clearExportState()
    }
}
