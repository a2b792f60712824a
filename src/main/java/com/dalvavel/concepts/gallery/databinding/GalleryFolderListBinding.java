/*
 * Wraps the views of the gallery_folder_list layout in one object, so callers use typed fields
 * instead of lookups. Both inflate overloads lead into bind. bind treats the root itself as the
 * center container and finds the five other views by ID, in a fixed order, through
 * ViewModelUtils.findViewByIdRecursive. The first lookup that returns null ends the search, and
 * its resource name goes into the message passed to ProtoKeyDispatcher.throwNullPointer.
 */
package com.dalvavel.concepts.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvavel.concepts.gallery.R;
import com.dalvavel.concepts.gallery.view.FolderCollageView;

import unnamed.ViewModelUtils;
import unnamed.ProtoKeyDispatcher;

public final class GalleryFolderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself instead of looking this view up, so the
   * layout's top element must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout centerContainer;

  @NonNull
  public final FolderCollageView imageView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final FrameLayout thumbnailContainer;

  @NonNull
  public final TextView titleTextView;

  private GalleryFolderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout centerContainer, @NonNull FolderCollageView imageView,
      @NonNull TextView subtitleTextView, @NonNull LinearLayout textContainer,
      @NonNull FrameLayout thumbnailContainer, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.centerContainer = centerContainer;
    this.imageView = imageView;
    this.subtitleTextView = subtitleTextView;
    this.textContainer = textContainer;
    this.thumbnailContainer = thumbnailContainer;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryFolderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryFolderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while the parent still supplies layout
    // params. Attaching happens below only when asked, so a null parent works as long as
    // attachToParent is false.
    View root = inflater.inflate(R.layout.gallery_folder_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryFolderListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that was tried. The
    // code after the block therefore names the first missing view, and the lookup order decides
    // which one is reported when several are absent.
    missingId: {
      ConstraintLayout centerContainer = (ConstraintLayout) rootView;

      id = R.id.imageView;
      FolderCollageView imageView = (FolderCollageView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.textContainer;
      LinearLayout textContainer = (LinearLayout) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.thumbnailContainer;
      FrameLayout thumbnailContainer = (FrameLayout) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (thumbnailContainer == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (titleTextView == null) {
        break missingId;
      }

      return new GalleryFolderListBinding((ConstraintLayout) rootView, centerContainer, imageView,
          subtitleTextView, textContainer, thumbnailContainer, titleTextView);
    }
    // getResourceName turns the int ID into its package:type/entry name, for example ending in
    // id/subtitleTextView when that view is absent, so the message shows a readable name instead
    // of a number.
    ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
