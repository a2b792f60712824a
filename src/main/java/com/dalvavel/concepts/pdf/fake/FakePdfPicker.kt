/*
 * Each handle() call builds a new FakePdfDocument from the current identifier and aspect ratios
 * and appends it to handles. dismiss() and the three insert calls change nothing but the counters
 * and the recorded list. showDocument() affects only later handle() calls, and documents already
 * handed out keep their values. Nothing is checked, so any page number or layout is recorded as
 * given.
 */
package com.dalvavel.concepts.pdf.fake

import android.graphics.PointF
import com.dalvavel.concepts.pdf.contract.PdfDocument
import com.dalvavel.concepts.pdf.contract.PdfPicker
import com.dalvavel.concepts.pdf.model.PdfPageLayout
import java.util.UUID

// Fake PdfPicker that records the documents it hands out, its dismissals and
// the pages it was asked to insert.
class FakePdfPicker(
    private var identifier: UUID = UUID.randomUUID(),
    private var pageAspectRatios: List<Float> = emptyList(),
) : PdfPicker {
    private val _handles = mutableListOf<FakePdfDocument>()
    /**
     * This is a read-only view of the live list, so it also shows documents from later handle()
     * calls.
     */
    val handles: List<FakePdfDocument> get() = _handles

    /**
     * Each dismiss() call adds one, and tests can read it but not reset it.
     */
    var dismissCount: Int = 0
        private set

    /**
     * There is one subclass per insert method, so tests can compare recorded calls with data-class
     * equality.
     */
    sealed class Insert {
        data class All(
            val layout: PdfPageLayout,
        ) : Insert()

        data class Page(
            val page: Int,
            val position: PointF?,
        ) : Insert()

        data class Pages(
            val pages: List<Int>,
            val layout: PdfPageLayout,
        ) : Insert()
    }

    private val _insertedPages = mutableListOf<Insert>()
    val insertedPages: List<Insert> get() = _insertedPages

    override fun handle(): PdfDocument = FakePdfDocument(identifier, pageAspectRatios).also { _handles.add(it) }

    override fun dismiss() {
        dismissCount++
    }

    override fun insertPage(
        page: Int,
        position: PointF?,
    ) {
        _insertedPages += Insert.Page(page, position)
    }

    override fun insertPages(
        pages: IntArray,
        layout: PdfPageLayout,
    ) {
        // The IntArray is copied into a List so that Pages compares by content rather than by
        // array identity.
        _insertedPages += Insert.Pages(pages.toList(), layout)
    }

    override fun insertAllPages(layout: PdfPageLayout) {
        _insertedPages += Insert.All(layout)
    }

    // Sets the document that later handle() calls return.
    fun showDocument(
        identifier: UUID,
        pageAspectRatios: List<Float>,
    ) {
        this.identifier = identifier
        this.pageAspectRatios = pageAspectRatios
    }
}
