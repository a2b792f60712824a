/*
 * Takes a query through search and exposes the results as this package's List, keyed by FileId,
 * with one GallerySearchElementResult loaded per id.
 */
package com.dalvavel.concepts.core.ui;

import com.dalvavel.concepts.core.document.FileId;

public interface GallerySearchElement {

  public GallerySearchElementState state();

  List<FileId, GallerySearchElementResult> results();

  void search(String query);

  void addListener(GallerySearchElement.Listener listener);

  void removeListener(GallerySearchElement.Listener listener);

  public static interface Listener {

    public void onStateChanged();
  }
}
