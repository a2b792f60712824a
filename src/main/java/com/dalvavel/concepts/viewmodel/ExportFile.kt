/*
 * Copies an export file to a destination Uri and queues an ExportCompleted event. On failure it
 * logs the error, passes a string resource id to onError and clears the export state.
 */
package com.dalvavel.concepts.viewmodel

import android.net.Uri
import com.dalvavel.concepts.R
import java.io.FileNotFoundException
import java.util.concurrent.CancellationException
import timber.log.Timber

internal suspend fun CanvasViewModel.exportFile(exportOption: CanvasViewModel.ExportOption, destination: Uri, onError: (Int) -> Unit) {
    try {
        fileCopy(exportOption.filePath, destination)
        _events.add(CanvasViewModel.Event.ExportCompleted(exportOption.format, false))
    } catch (e: FileNotFoundException) {
        Timber.w(e, "Export file no longer exists")
        onError(R.string.error_failed_to_export)
        clearExportState()
    } catch (e: IllegalArgumentException) {
        Timber.e(e)
        onError(R.string.error_destination_app_access_denied)
        clearExportState()
    } catch (cause: CancellationException) {
        throw cause
    } catch (e: Exception) {
        Timber.e(e)
        onError(R.string.error_failed_to_export)
        clearExportState()
    }
}
