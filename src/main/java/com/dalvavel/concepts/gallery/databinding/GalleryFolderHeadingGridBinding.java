/*
 * Inflates gallery_folder_heading_grid, a ConstraintLayout heading with project name and
 * description fields, a metadata line, group and sort FolderTitleButtons and a Barrier. inflate
 * creates the layout detached, optionally adds it to a parent, and passes the root to bind. bind
 * finds each child in turn and reports the first missing one by its resource name.
 */
package com.dalvavel.concepts.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvavel.concepts.gallery.R;
import com.dalvavel.concepts.gallery.view.FolderTitleButton;
import com.dalvavel.concepts.gallery.view.GalleryTextField;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

public final class GalleryFolderHeadingGridBinding {
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier is a helper whose position comes from the views it references; here
   * it is looked up and required like any other child.
   */
  public final Barrier buttonsBarrier;

  public final GalleryTextField descriptionTextView;

  /**
   * This is the same object as rootView, because the layout root itself serves as the heading.
   */
  public final ConstraintLayout folderHeading;

  public final FolderTitleButton groupButton;

  public final TextView metaDataTextView;

  public final GalleryTextField projectNameTextView;

  public final FolderTitleButton sortButton;

  private GalleryFolderHeadingGridBinding(ConstraintLayout rootView, Barrier buttonsBarrier,
      GalleryTextField descriptionTextView, ConstraintLayout folderHeading,
      FolderTitleButton groupButton, TextView metaDataTextView,
      GalleryTextField projectNameTextView, FolderTitleButton sortButton) {
    this.rootView = rootView;
    this.buttonsBarrier = buttonsBarrier;
    this.descriptionTextView = descriptionTextView;
    this.folderHeading = folderHeading;
    this.groupButton = groupButton;
    this.metaDataTextView = metaDataTextView;
    this.projectNameTextView = projectNameTextView;
    this.sortButton = sortButton;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false); the result has no parent and no layout params
   * from a parent.
   */
  public static GalleryFolderHeadingGridBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GalleryFolderHeadingGridBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use parent for layout params
    // without attaching the view. The branch below attaches it when asked, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.gallery_folder_heading_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  public static GalleryFolderHeadingGridBinding bind(View rootView) {
    int id;
    missingId:
    {
      id = R.id.buttonsBarrier;
      Barrier buttonsBarrier = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (buttonsBarrier == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      GalleryTextField descriptionTextView = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (descriptionTextView == null) {
        break missingId;
      }

      // The cast comes between lookups. A missing buttonsBarrier or descriptionTextView is
      // reported before a root of the wrong type raises ClassCastException, while the views looked
      // up after this point are checked only once the cast succeeds.
      ConstraintLayout folderHeading = (ConstraintLayout) rootView;

      id = R.id.groupButton;
      FolderTitleButton groupButton = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (groupButton == null) {
        break missingId;
      }

      id = R.id.metaDataTextView;
      TextView metaDataTextView = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (metaDataTextView == null) {
        break missingId;
      }

      id = R.id.projectNameTextView;
      GalleryTextField projectNameTextView = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (projectNameTextView == null) {
        break missingId;
      }

      id = R.id.sortButton;
      FolderTitleButton sortButton = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (sortButton == null) {
        break missingId;
      }

      // folderHeading is passed both as rootView and as folderHeading, so the two fields hold the
      // same view.
      return new GalleryFolderHeadingGridBinding(folderHeading, buttonsBarrier, descriptionTextView,
          folderHeading, groupButton, metaDataTextView, projectNameTextView, sortButton);
    }
    ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
