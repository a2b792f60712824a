/*
 * Holds an array of match entries for one search result and tells listeners when it changes.
 */
package com.dalvavel.concepts.core.ui;

public interface GallerySearchElementResult {

  public GallerySearchElementResultMatch[] matches();

  void addListener(GallerySearchElementResult.Listener listener);

  void removeListener(GallerySearchElementResult.Listener listener);

  public static interface Listener {

    public void onChanged();
  }
}
