/*
 * Holds the gallery's event streams as RxJava PublishSubjects, one per kind of gallery event, with
 * small data classes carrying each event's payload. Subscribers get only events emitted after they
 * subscribe; nothing is replayed to late subscribers.
 */
package com.dalvavel.concepts.eventbus

import android.content.ClipData
import com.dalvavel.concepts.model.DrawingMetaData
import io.reactivex.subjects.PublishSubject

class GalleryEventBus {

    init {
        // Must run at construction: activeProject is lateinit and would throw on first access
        // without it.
        reset()
    }

    data class DrawingClosed(val projectId: String, val drawingId: String, val createNewDrawing: Boolean)

    data class DrawingDataImport(val openDrawing: Boolean)

    data class ImportImageAction(val filePath: String, val autoOpen: Boolean)

    data class DrawingImport(val drawingMetaData: DrawingMetaData, val openDrawing: Boolean)

    lateinit var activeProject: PublishSubject<ActiveProjectDetails>

    val newProject: PublishSubject<Unit> = PublishSubject.create()
    val sortingOptions: PublishSubject<Unit> = PublishSubject.create()
    val drawingImported: PublishSubject<DrawingImport> = PublishSubject.create()
    val pasteFile: PublishSubject<ClipData> = PublishSubject.create()
    val importAction: PublishSubject<Unit> = PublishSubject.create()
    val showWhatsNew: PublishSubject<Unit> = PublishSubject.create()
    val importImage: PublishSubject<ImportImageAction> = PublishSubject.create()
    val importConceptsData: PublishSubject<DrawingDataImport> = PublishSubject.create()
    val drawingClosed: PublishSubject<DrawingClosed> = PublishSubject.create()

    /**
     * Swaps in a fresh activeProject subject; subscribers holding the old subject receive no later
     * events and must resubscribe.
     */
    fun reset() {
        activeProject = PublishSubject.create<ActiveProjectDetails>()
    }
}
