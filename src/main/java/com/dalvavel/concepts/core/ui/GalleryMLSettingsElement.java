/*
 * Declares two separate on-off switches, search and recognition, each flipped by its own toggle
 * method, with listeners told of state changes.
 */
package com.dalvavel.concepts.core.ui;

public interface GalleryMLSettingsElement {

  public GalleryMLSettingsElementState state();

  void toggleSearchEnabled();

  void toggleRecognitionEnabled();

  void addListener(GalleryMLSettingsElement.Listener listener);

  void removeListener(GalleryMLSettingsElement.Listener listener);

  public static interface Listener {

    public void onStateChanged();
  }
}
