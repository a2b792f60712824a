/*
 * Serves gallery drawings to the core document layer by their file ids. scan returns a new scanner
 * that is already collecting, status reports a drawing's name and fingerprint, and open gives a
 * handle to the drawing's file. status and open each build a fresh IO scope and return a lazy
 * Deferred, so no repository work runs until the caller awaits or starts it.
 */
package com.dalvavel.concepts.document

import com.dalvavel.concepts.common.coroutines.CoroutineScopeExtensions.asyncWithStackTrace
import com.dalvavel.concepts.core.document.FileHandle
import com.dalvavel.concepts.core.document.FileId
import com.dalvavel.concepts.core.document.FileScanner
import com.dalvavel.concepts.core.document.FileSource
import com.dalvavel.concepts.core.document.FileStatus
import com.dalvavel.concepts.gallery.GalleryRepository
import com.dalvavel.concepts.utility.catching

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers

import unnamed.defaultExceptionHandler

class AppDocumentFileSource(private val galleryRepository: GalleryRepository) : FileSource {

    override fun scan(block: (FileId) -> Unit): FileScanner? = catching {
        AppDocumentFileScanner(
            galleryRepository = galleryRepository,
            coroutineScope = CoroutineScope(Dispatchers.IO + defaultExceptionHandler())
        ).also {
            it.scan(block)
        }
    }

    override fun status(id: FileId): Deferred<FileStatus?> {
        return CoroutineScope(Dispatchers.IO + defaultExceptionHandler()).asyncWithStackTrace(start = CoroutineStart.LAZY) {
            // The status is null when the repository finds no drawing for the id.
            galleryRepository.getDrawing(id.toGalleryId())?.let {
                FileStatus(
                    name = it.name,
                    fingerprint = it.modifiedDate.toFileFingerprint()
                )
            }
        }
    }

    override fun open(id: FileId): Deferred<FileHandle?> = CoroutineScope(Dispatchers.IO + defaultExceptionHandler())
        .asyncWithStackTrace(start = CoroutineStart.LAZY) {

        val drawingName = galleryRepository.fetchDrawingName(id.toGalleryId())

        val drawingFilePath = galleryRepository.getFilePath(id.toGalleryId())

        // Both the name and the path must be found. The name is only checked for presence, and if
        // either is missing the result is null instead of a handle.
        if (drawingName == null || drawingFilePath == null) null
        else AppFileHandle(
            File(drawingFilePath),
        )

    }
}
