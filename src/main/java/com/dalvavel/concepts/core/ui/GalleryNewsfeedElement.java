/*
 * Declares a newsfeed with a state snapshot, a reload call, read and unread marking, and listeners
 * for state changes.
 */
package com.dalvavel.concepts.core.ui;

public interface GalleryNewsfeedElement {

  public GalleryNewsfeedElementState state();

  void reload();

  void markAsRead();

  void markAsUnread();

  void addListener(GalleryNewsfeedElement.Listener listener);

  void removeListener(GalleryNewsfeedElement.Listener listener);

  public static interface Listener {

    public void onStateChanged();
  }
}
