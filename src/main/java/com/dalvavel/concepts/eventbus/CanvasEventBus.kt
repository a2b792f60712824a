/*
 * Gathers RxJava PublishSubject channels that different parts of the canvas code use to emit and
 * observe events. PublishSubject gives a subscriber only the items emitted after it subscribed,
 * with no replay. Two subjects are fixed for the bus's lifetime. The rest can be swapped for fresh
 * instances by reset, so a subscriber must subscribe again after each reset. Export outcomes
 * travel as a sealed ExportDrawingResult hierarchy, and image imports as an ImportImage record.
 */
package com.dalvavel.concepts.eventbus

import android.content.ClipData
import android.graphics.Point
import com.dalvavel.concepts.common.CanvasBackground
import com.dalvavel.concepts.core.ExportBackground
import com.dalvavel.concepts.core.ExportFormat
import com.dalvavel.concepts.core.ExportRegion
import com.dalvavel.concepts.dialog.MainDialog
import com.dalvavel.concepts.model.DrawingMetaData
import com.dalvavel.concepts.settings.ExportAction
import io.reactivex.subjects.PublishSubject
import kotlin.Pair

class CanvasEventBus {
    /**
     * Every lateinit subject is assigned in reset, which init calls, so none is read before it is
     * set.
     */
    lateinit var selectBackgroundColor: PublishSubject<Pair<CanvasBackground, Int>>
    /**
     * Built once and left alone by reset, so subscribers here and on pasteFile keep receiving
     * events across resets.
     */
    val drawingImported: PublishSubject<DrawingMetaData> = PublishSubject.create()
    lateinit var importAction: PublishSubject<Unit>
    val pasteFile: PublishSubject<ClipData> = PublishSubject.create()
    lateinit var showWhatsNew: PublishSubject<Unit>
    lateinit var importImage: PublishSubject<ImportImage>
    lateinit var exportDrawing: PublishSubject<Unit>
    lateinit var exportDrawingResult: PublishSubject<ExportDrawingResult>
    lateinit var uiSettings: PublishSubject<MainDialog.UISettings>
    lateinit var updateTools: PublishSubject<Unit>
    lateinit var cancelGesture: PublishSubject<Unit>

    init {
        reset()
    }

    /**
     * Replaces nine subjects without completing the old ones, so earlier subscribers stay on
     * instances that no longer get emissions.
     */
    fun reset() {
        selectBackgroundColor = PublishSubject.create()
        importAction = PublishSubject.create()
        showWhatsNew = PublishSubject.create()
        importImage = PublishSubject.create()
        exportDrawing = PublishSubject.create()
        exportDrawingResult = PublishSubject.create()
        uiSettings = PublishSubject.create()
        updateTools = PublishSubject.create()
        cancelGesture = PublishSubject.create()
    }

    /**
     * Both properties are nullable so that NewDrawing can pass null for each, while the other two
     * cases always supply both.
     */
    sealed class ExportDrawingResult(val exportFormat: ExportFormat?, val exportAction: ExportAction?) {
        class ImageExport(
            exportFormat: ExportFormat,
            exportAction: ExportAction,
            val region: ExportRegion,
            val background: ExportBackground,
            val ppi: Float,
            var useFilters: Boolean,
            var wireframe: Boolean,
            var allLayers: Boolean,
            val allPages: Boolean
        ) : ExportDrawingResult(exportFormat, exportAction)

        /**
         * The format is fixed to ExportFormat.Concepts, so only the action varies.
         */
        class ConceptsExport(exportAction: ExportAction) : ExportDrawingResult(ExportFormat.Concepts, exportAction)
        object NewDrawing : ExportDrawingResult(null, null)
    }

    /**
     * A null position lets an import be requested without a point.
     */
    data class ImportImage(
        val path: String,
        val position: Point?
    )
}
