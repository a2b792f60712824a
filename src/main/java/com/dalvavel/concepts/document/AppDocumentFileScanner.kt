/*
 * Bridges the gallery repository to the core FileScanner contract. scan starts a coroutine in the
 * injected scope that collects the repository's document flow and passes each file's id to the
 * callback on every emission. The scanner owns that scope, so dispose stops collection by
 * cancelling it.
 */
package com.dalvavel.concepts.document

import com.dalvavel.concepts.common.coroutines.CoroutineScopeExtensions.launchWithStackTrace
import com.dalvavel.concepts.core.document.FileId
import com.dalvavel.concepts.core.document.FileScanner
import com.dalvavel.concepts.gallery.GalleryRepository
import com.dalvavel.concepts.utility.withErrorHandling

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive

import timber.log.Timber

class AppDocumentFileScanner(private val galleryRepository: GalleryRepository, private val coroutineScope: CoroutineScope) : FileScanner {

    fun scan(fn: (FileId) -> Unit) {
        withErrorHandling {
            Timber.d("scanning")
            coroutineScope.launchWithStackTrace {
                galleryRepository.getDocumentListenerFlow().collect { files ->
                    Timber.d("drawings changed: ${files.size}")
                    files.forEach {
                        // Checks for cancellation between callbacks, so dispose can stop a long
                        // list part-way instead of only after the last id.
                        coroutineContext.ensureActive()
                        fn(it.toFileId())
                    }
                }
            }
        }
    }

    override fun dispose() {
        Timber.d("dispose")
        coroutineScope.cancel()
    }
}
