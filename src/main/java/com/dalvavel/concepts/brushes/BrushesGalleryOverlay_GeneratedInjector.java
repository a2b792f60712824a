package com.dalvavel.concepts.brushes;

/**
 * Entry point through which the component fills the injected fields of a BrushesGalleryOverlay.
 */
public interface BrushesGalleryOverlay_GeneratedInjector {
  void injectBrushesGalleryOverlay(BrushesGalleryOverlay brushesGalleryOverlay);
}
