package com.dalvavel.concepts.controls;

/**
 * Entry point through which the component fills the injected fields of a GalleryOverlaysContainerView.
 */
public interface GalleryOverlaysContainerView_GeneratedInjector {
  void injectGalleryOverlaysContainerView(GalleryOverlaysContainerView galleryOverlaysContainerView);
}
