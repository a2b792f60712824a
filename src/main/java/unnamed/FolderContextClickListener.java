/*
 * Routes a context click on a gallery folder list item to one of two static handlers on the folder
 * adapter. The handler is chosen by the kind fixed at construction and receives the adapter,
 * project source and item captured then, plus the clicked view.
 */
package unnamed;

import android.view.View;

import com.dalvavel.concepts.gallery.FolderAdapter;
import com.dalvavel.concepts.storage.ProjectSource;

public final class FolderContextClickListener implements View.OnContextClickListener {
  /**
   * 0 selects the drawing handler; any other value selects the subfolder handler.
   */
  public final int kind;
  public final FolderAdapter adapter;
  public final ProjectSource source;
  public final FolderAdapter.GalleryItem item;

  public FolderContextClickListener(FolderAdapter folderAdapter, ProjectSource projectSource, FolderAdapter.GalleryItem galleryItem, int i) {
    this.kind = i;
    this.adapter = folderAdapter;
    this.source = projectSource;
    this.item = galleryItem;
  }

  @Override
  public final boolean onContextClick(View view) {
    int i = this.kind;
    FolderAdapter.GalleryItem galleryItem = this.item;
    ProjectSource projectSource = this.source;
    FolderAdapter folderAdapter = this.adapter;
    // The item is cast to the subtype the chosen branch expects, so a kind that does not match the
    // item's real type throws ClassCastException. The handler's boolean is returned as the click
    // result.
    switch (i) {
      case 0:
        return FolderAdapter.onDrawingContextClick(folderAdapter, projectSource, (FolderAdapter.GalleryItem.DrawingItem) galleryItem, view);
      default:
        return FolderAdapter.onSubfolderContextClick(folderAdapter, projectSource, (FolderAdapter.GalleryItem.SubfolderItem) galleryItem, view);
    }
  }
}
