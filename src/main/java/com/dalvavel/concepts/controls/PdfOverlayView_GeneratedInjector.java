/*
 * Declares the generated hook that supplies a PdfOverlayView with its injected dependencies.
 */
package com.dalvavel.concepts.controls;

public interface PdfOverlayView_GeneratedInjector {
  void injectPdfOverlayView(PdfOverlayView pdfOverlayView);
}
