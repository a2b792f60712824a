/*
 * Holds private string constants: analytics keys and values for an export's format, destination
 * (share or save) and error, plus a bundle key for saved export options.
 */
package com.dalvavel.concepts.viewmodel;

public final class CanvasViewModelKt {
   private static final String analyticsKeyExportFormat = "format";
   private static final String analyticsKeyExportDestination = "destination";
   private static final String analyticsKeyExportError = "error";
   private static final String analyticsValueDestinationShare = "share";
   private static final String analyticsValueDestinationSave = "save";
   private static final String BUNDLE_KEY_EXPORT_OPTIONS = "canvas_view_model_export_options";
}
