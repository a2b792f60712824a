package com.dalvavel.concepts.view;

/**
 * Entry point through which the component fills the injected fields of a ExportBackgroundView.
 */
public interface ExportBackgroundView_GeneratedInjector {
  void injectExportBackgroundView(ExportBackgroundView exportBackgroundView);
}
