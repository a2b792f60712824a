/*
 * Imports only the first URI of the given list through the fragment's media import controller. An
 * empty list shows a failed-import error instead.
 */
package com.dalvavel.concepts

import android.net.Uri

private class FirstUriImporter(private val uris: List<Uri>, private val fragment: GalleryFragment) {
    suspend fun importFirst() {
        val uri = uris.firstOrNull()
        if (uri != null) {
            fragment.mediaImportController.importFromUri(uri)
        } else {
            fragment.viewModel.showError(R.string.error_failed_to_import_photos)
        }
    }
}
