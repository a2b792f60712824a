/*
 * Declares one entry point that takes an ExportOverlay for member injection.
 */
package com.dalvavel.concepts.dialog;

public interface ExportOverlay_GeneratedInjector {
  void injectExportOverlay(ExportOverlay exportOverlay);
}
