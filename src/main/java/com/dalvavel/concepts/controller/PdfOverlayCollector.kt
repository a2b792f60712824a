/*
 * Closes the PDF import through the controller's pdfImportViewModel whenever the emitted overlay
 * is Overlay.Pdf; every other overlay value is ignored.
 */
package com.dalvavel.concepts.controller

import com.dalvavel.concepts.layout.Overlay
import kotlinx.coroutines.flow.FlowCollector

internal class PdfOverlayCollector(private val controller: ConceptsUIController) : FlowCollector<Overlay> {
    override suspend fun emit(value: Overlay) {
        if (value == Overlay.Pdf) {
            controller.pdfImportViewModel.closeRequested()
        }
    }
}
