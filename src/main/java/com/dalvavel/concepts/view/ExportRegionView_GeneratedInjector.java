package com.dalvavel.concepts.view;

/**
 * Entry point through which the component fills the injected fields of a ExportRegionView.
 */
public interface ExportRegionView_GeneratedInjector {
  void injectExportRegionView(ExportRegionView exportRegionView);
}
