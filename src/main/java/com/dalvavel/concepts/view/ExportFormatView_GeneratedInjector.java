package com.dalvavel.concepts.view;

/**
 * Entry point through which the component fills the injected fields of a ExportFormatView.
 */
public interface ExportFormatView_GeneratedInjector {
  void injectExportFormatView(ExportFormatView exportFormatView);
}
