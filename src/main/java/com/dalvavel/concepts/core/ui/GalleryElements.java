/*
 * Gathers seven gallery sub-elements, from the toast to the developer element, behind one accessor
 * each, and reports changes through onChanged.
 */
package com.dalvavel.concepts.core.ui;

public interface GalleryElements {

  GalleryToastElement toastElement();

  GallerySearchElement searchElement();

  GalleryRoadmapElement roadmapElement();

  GalleryNewsfeedElement newsfeedElement();

  GallerySettingsElement settingsElement();

  SubscribeElement subscribeElement();

  GalleryDeveloperElement developerElement();

  void addListener(GalleryElements.Listener listener);

  void removeListener(GalleryElements.Listener listener);

  public static interface Listener {

    public void onChanged();
  }
}
