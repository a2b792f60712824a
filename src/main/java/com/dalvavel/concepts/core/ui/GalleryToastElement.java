/*
 * Declares a toast with a state snapshot, a perform call, a dismiss call, and change listeners.
 */
package com.dalvavel.concepts.core.ui;

public interface GalleryToastElement {

  public GalleryToastElementState state();

  void perform();

  void dismiss();

  void addListener(GalleryToastElement.Listener listener);

  void removeListener(GalleryToastElement.Listener listener);

  public static interface Listener {

    public void onStateChanged();
  }
}
