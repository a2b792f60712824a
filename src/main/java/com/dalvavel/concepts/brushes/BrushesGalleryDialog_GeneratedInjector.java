/*
 * Declares one method that fills the injected fields of a BrushesGalleryDialog.
 */
package com.dalvavel.concepts.brushes;

public interface BrushesGalleryDialog_GeneratedInjector {
  void injectBrushesGalleryDialog(BrushesGalleryDialog brushesGalleryDialog);
}
