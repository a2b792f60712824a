package com.dalvavel.concepts.gallery.view;

/**
 * Entry point through which the component fills the injected fields of a GalleryMainPane.
 */
public interface GalleryMainPane_GeneratedInjector {
  void injectGalleryMainPane(GalleryMainPane galleryMainPane);
}
