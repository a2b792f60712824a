/*
 * Holds typed references to the views of the list_item_grid layout: a GalleryProjectItemView root
 * with a backup-state icon, a center container, a rounded image and title and subtitle text views.
 * Callers either call inflate, which builds the tree and hands its root to bind, or call bind on a
 * root inflated elsewhere. bind looks up each child by id and builds the holder only when all five
 * are present. The fields are final, so one instance stays tied to one inflated view tree.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.gallery.view.GalleryProjectItemView;
import com.dalvavel.concepts.view.RoundedImageView;

public final class ListItemGridBinding implements ViewBinding {
  @NonNull
  private final GalleryProjectItemView rootView;

  @NonNull
  public final ImageView backupStateIcon;

  @NonNull
  public final LinearLayout centerContainer;

  @NonNull
  public final RoundedImageView imageView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private ListItemGridBinding(@NonNull GalleryProjectItemView rootView,
      @NonNull ImageView backupStateIcon, @NonNull LinearLayout centerContainer,
      @NonNull RoundedImageView imageView, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.backupStateIcon = backupStateIcon;
    this.centerContainer = centerContainer;
    this.imageView = imageView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public GalleryProjectItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent while still
    // returning the inflated root. Passing true would return parent itself, which bind would then
    // search and cast.
    View root = inflater.inflate(R.layout.list_item_grid, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGridBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.backupStateIcon;
      ImageView backupStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (backupStateIcon == null) {
        break missingId;
      }

      id = R.id.centerContainer;
      LinearLayout centerContainer = ViewBindings.findChildViewById(rootView, id);
      if (centerContainer == null) {
        break missingId;
      }

      id = R.id.imageView;
      RoundedImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a GalleryProjectItemView, even when
      // every child was found.
      return new ListItemGridBinding((GalleryProjectItemView) rootView, backupStateIcon,
          centerContainer, imageView, subtitleTextView, titleTextView);
    }
    // Reached only through a break, so id holds the first lookup that returned null. For example,
    // it is R.id.imageView when backupStateIcon and centerContainer were found but the image was
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
