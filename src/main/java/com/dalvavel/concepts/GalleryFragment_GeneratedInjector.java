package com.dalvavel.concepts;

/**
 * Entry point through which the component fills the injected fields of a GalleryFragment.
 */
public interface GalleryFragment_GeneratedInjector {
  void injectGalleryFragment(GalleryFragment galleryFragment);
}
