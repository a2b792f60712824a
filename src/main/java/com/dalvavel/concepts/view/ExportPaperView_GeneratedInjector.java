package com.dalvavel.concepts.view;

/**
 * Entry point through which the component fills the injected fields of a ExportPaperView.
 */
public interface ExportPaperView_GeneratedInjector {
  void injectExportPaperView(ExportPaperView exportPaperView);
}
