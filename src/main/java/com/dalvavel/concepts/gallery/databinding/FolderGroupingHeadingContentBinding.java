/*
 * Inflates the folder_grouping_heading_content layout into a parent and keeps typed references to
 * its collapse icon, its heading container and its GalleryTextField title. inflate attaches the
 * layout to the parent and binds against that parent, so every lookup starts from the parent
 * rather than from a root created by the inflater.
 */
package com.dalvavel.concepts.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalvavel.concepts.gallery.R;
import com.dalvavel.concepts.gallery.view.GalleryTextField;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

public final class FolderGroupingHeadingContentBinding {
  private final View rootView;

  public final ImageView collapseIcon;

  public final LinearLayout headingContainer;

  public final GalleryTextField headingTitle;

  private FolderGroupingHeadingContentBinding(View rootView, ImageView collapseIcon,
      LinearLayout headingContainer, GalleryTextField headingTitle) {
    this.rootView = rootView;
    this.collapseIcon = collapseIcon;
    this.headingContainer = headingContainer;
    this.headingTitle = headingTitle;
  }

  public View getRoot() {
    return rootView;
  }

  public static FolderGroupingHeadingContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A null parent is reported under the name "parent" before any inflation, and null is returned
    // if that report call comes back.
    if (parent == null) {
      ProtoKeyDispatcher.throwNullPointer("parent");
      return null;
    }
    inflater.inflate(R.layout.folder_grouping_heading_content, parent);
    return bind(parent);
  }

  public static FolderGroupingHeadingContentBinding bind(View rootView) {
    int id;
    // Each required view is looked up in turn, and a null result ends the block early. id then
    // identifies the absent view, so the resource name in the message points to it.
    missingId:
    {
      id = R.id.collapseIcon;
      ImageView collapseIcon = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (collapseIcon == null) {
        break missingId;
      }

      id = R.id.headingContainer;
      LinearLayout headingContainer = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (headingContainer == null) {
        break missingId;
      }

      id = R.id.headingTitle;
      GalleryTextField headingTitle = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (headingTitle == null) {
        break missingId;
      }

      return new FolderGroupingHeadingContentBinding(rootView, collapseIcon, headingContainer,
          headingTitle);
    }
    // getResourceName turns the numeric id into a readable resource name for the message.
    ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
