/*
 * Routes PDF import view-model events to the canvas. An info request opens the manual link for PDF
 * import, and a drag start draws the dragged pages and their image on the overlays container.
 * Every event is then reported as consumed to the view model.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.controls.CanvasOverlaysContainerView
import com.dalvavel.concepts.controls.DragPayload
import com.dalvavel.concepts.pdf.PdfImportViewModel
import com.dalvavel.concepts.support.ConceptsLinks
import kotlinx.coroutines.flow.FlowCollector

internal class PdfImportEventCollector(
  private val fragment: CanvasFragment,
  private val canvasOverlaysContainerView: CanvasOverlaysContainerView
) : FlowCollector<PdfImportViewModel.Event> {
  override suspend fun emit(event: PdfImportViewModel.Event) {
    // Using the when as an expression, through the empty let, makes Kotlin require a branch for
    // each event kind.
    when (event) {
      PdfImportViewModel.Event.ShowInfo ->
        fragment.viewModel.openInfoButtonLink(
          ConceptsLinks.Link.ManualPdfImport,
          ConceptsLinks.Medium.PdfImport
        )
      is PdfImportViewModel.Event.DragStarted -> canvasOverlaysContainerView.drawDrag(
        DragPayload.PdfPages(event.pages),
        event.cellTopLeft,
        event.image
      )
    }.let { }
    fragment.pdfImportViewModel.eventConsumed(event)
  }
}
