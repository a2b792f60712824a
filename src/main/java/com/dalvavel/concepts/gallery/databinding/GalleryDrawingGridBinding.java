/*
 * Inflates the gallery_drawing_grid layout, whose root is a GalleryProjectItemView, and exposes
 * its rounded image, subtitle, supporting icon and GalleryTextField title. Either inflate overload
 * builds the tree detached, optionally adds it to a parent, and calls bind, which collects the
 * four children or reports the first one missing.
 */
package com.dalvavel.concepts.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvavel.concepts.gallery.R;
import com.dalvavel.concepts.gallery.view.GalleryProjectItemView;
import com.dalvavel.concepts.gallery.view.GalleryTextField;
import com.dalvavel.concepts.view.RoundedImageView;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

public final class GalleryDrawingGridBinding {
  /**
   * Typed as GalleryProjectItemView, so callers of getRoot get the item view without casting it
   * themselves.
   */
  private final GalleryProjectItemView rootView;

  public final RoundedImageView imageView;

  public final TextView subtitleTextView;

  public final ImageView supportingIcon;

  public final GalleryTextField titleTextView;

  private GalleryDrawingGridBinding(GalleryProjectItemView rootView, RoundedImageView imageView,
      TextView subtitleTextView, ImageView supportingIcon, GalleryTextField titleTextView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.subtitleTextView = subtitleTextView;
    this.supportingIcon = supportingIcon;
    this.titleTextView = titleTextView;
  }

  public GalleryProjectItemView getRoot() {
    return rootView;
  }

  /**
   * This is the same as passing a null parent and false, which gives an unattached view with no
   * layout params from a parent.
   */
  public static GalleryDrawingGridBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GalleryDrawingGridBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. attachToParent then decides
    // whether it is added, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.gallery_drawing_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  public static GalleryDrawingGridBinding bind(View rootView) {
    int id;
    missingId:
    {
      id = R.id.imageView;
      RoundedImageView imageView = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.supportingIcon;
      ImageView supportingIcon = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (supportingIcon == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      GalleryTextField titleTextView = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a missing child is reported
      // before a wrong root type would raise ClassCastException.
      return new GalleryDrawingGridBinding((GalleryProjectItemView) rootView, imageView,
          subtitleTextView, supportingIcon, titleTextView);
    }
    ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
