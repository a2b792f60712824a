/*
 * Mirrors GalleryNewsfeedElement method for method: state, reload, read and unread marking, and
 * change listeners.
 */
package com.dalvavel.concepts.core.ui;

public interface GalleryRoadmapElement {

  public GalleryRoadmapElementState state();

  void reload();

  void markAsRead();

  void markAsUnread();

  void addListener(GalleryRoadmapElement.Listener listener);

  void removeListener(GalleryRoadmapElement.Listener listener);

  public static interface Listener {

    public void onStateChanged();
  }
}
