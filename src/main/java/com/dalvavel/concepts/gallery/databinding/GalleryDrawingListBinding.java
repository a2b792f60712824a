/*
 * Inflates gallery_drawing_list, a ConstraintLayout row with a thumbnail container, an image, a
 * title and a description. inflate creates the row detached, optionally adds it to a parent, and
 * hands the root to bind, which finds the four child views and reports the first one missing.
 */
package com.dalvavel.concepts.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvavel.concepts.gallery.R;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

public final class GalleryDrawingListBinding {
  /**
   * This is the same object as centerContainer; both fields refer to the layout root.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout centerContainer;

  public final TextView descriptionTextView;

  public final ImageView imageView;

  public final FrameLayout thumbnailContainer;

  public final TextView titleTextView;

  private GalleryDrawingListBinding(ConstraintLayout rootView, ConstraintLayout centerContainer,
      TextView descriptionTextView, ImageView imageView, FrameLayout thumbnailContainer,
      TextView titleTextView) {
    this.rootView = rootView;
    this.centerContainer = centerContainer;
    this.descriptionTextView = descriptionTextView;
    this.imageView = imageView;
    this.thumbnailContainer = thumbnailContainer;
    this.titleTextView = titleTextView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false), so the row is not attached and gets no layout
   * params from a parent.
   */
  public static GalleryDrawingListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GalleryDrawingListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.gallery_drawing_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  public static GalleryDrawingListBinding bind(View rootView) {
    int id;
    missingId:
    {
      // centerContainer is the root itself, not a looked-up child, so it needs no null check. The
      // cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing ID can be reported.
      ConstraintLayout centerContainer = (ConstraintLayout) rootView;

      id = R.id.descriptionTextView;
      // Lookups run in the order description, image, thumbnail container, title; a null result
      // breaks out with id naming that view.
      TextView descriptionTextView = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.thumbnailContainer;
      FrameLayout thumbnailContainer = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (thumbnailContainer == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as centerContainer.
      return new GalleryDrawingListBinding(centerContainer, centerContainer, descriptionTextView,
          imageView, thumbnailContainer, titleTextView);
    }
    ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
