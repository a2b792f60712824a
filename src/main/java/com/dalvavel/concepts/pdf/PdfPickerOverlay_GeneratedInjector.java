/*
 * Declares the hook a Dagger component implements to inject a PdfPickerOverlay.
 */
package com.dalvavel.concepts.pdf;

@SuppressWarnings("unchecked")
public interface PdfPickerOverlay_GeneratedInjector {
  void injectPdfPickerOverlay(PdfPickerOverlay pdfPickerOverlay);
}
