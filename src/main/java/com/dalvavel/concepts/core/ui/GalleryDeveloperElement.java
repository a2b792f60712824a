/*
 * Declares a developer element with a state snapshot, a trigger that takes a tap count and a
 * stress value, an incant call, and change listeners.
 */
package com.dalvavel.concepts.core.ui;

public interface GalleryDeveloperElement {

  public GalleryDeveloperElementState state();

  void trigger(int tapCount, int stress);

  void incant();

  void addListener(GalleryDeveloperElement.Listener listener);

  void removeListener(GalleryDeveloperElement.Listener listener);

  public static interface Listener {

    public void onStateChanged();
  }
}
