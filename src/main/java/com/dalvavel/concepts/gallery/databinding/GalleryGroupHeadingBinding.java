/*
 * Binds the gallery_group_heading layout, whose root is itself a FolderGroupingHeading, so no
 * child lookup is needed. inflate creates the view detached and adds it to the parent only on
 * request. bind then casts the root and returns it as both the root and the groupHeading field.
 */
package com.dalvavel.concepts.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvavel.concepts.gallery.R;
import com.dalvavel.concepts.gallery.view.FolderGroupingHeading;

import unnamed.ProtoKeyDispatcher;

public final class GalleryGroupHeadingBinding implements ViewBinding {
  @NonNull
  private final FolderGroupingHeading rootView;

  /**
   * Refers to the same view as rootView, since this layout has no child views to bind.
   */
  @NonNull
  public final FolderGroupingHeading groupHeading;

  private GalleryGroupHeadingBinding(@NonNull FolderGroupingHeading rootView,
      @NonNull FolderGroupingHeading groupHeading) {
    this.rootView = rootView;
    this.groupHeading = groupHeading;
  }

  @Override
  @NonNull
  public FolderGroupingHeading getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryGroupHeadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryGroupHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gallery_group_heading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryGroupHeadingBinding bind(@NonNull View rootView) {
    // rootView is checked here because nothing else in this method calls a method on it, and
    // casting null would succeed without error.
    if (rootView == null) {
      ProtoKeyDispatcher.throwNullPointer("rootView");
      return null;
    }

    FolderGroupingHeading groupHeading = (FolderGroupingHeading) rootView;

    return new GalleryGroupHeadingBinding((FolderGroupingHeading) rootView, groupHeading);
  }
}
