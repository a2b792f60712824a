/*
 * Exposes four child views of the gallery_subfolder_grid layout, whose root is a
 * GalleryProjectItemView, as typed fields. Inflation creates the root detached, optionally adds it
 * to the parent, and passes it to bind. bind looks up imageView, subtitleTextView, supportingIcon
 * and titleTextView in that order. A null lookup stops the sequence and sends the missing ID's
 * resource name to ProtoKeyDispatcher.throwNullPointer.
 */
package com.dalvavel.concepts.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvavel.concepts.gallery.R;
import com.dalvavel.concepts.gallery.view.FolderCollageView;
import com.dalvavel.concepts.gallery.view.GalleryProjectItemView;
import com.dalvavel.concepts.gallery.view.GalleryTextField;

import unnamed.ViewModelUtils;
import unnamed.ProtoKeyDispatcher;

public final class GallerySubfolderGridBinding implements ViewBinding {
  @NonNull
  private final GalleryProjectItemView rootView;

  @NonNull
  public final FolderCollageView imageView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final ImageView supportingIcon;

  @NonNull
  public final GalleryTextField titleTextView;

  private GallerySubfolderGridBinding(@NonNull GalleryProjectItemView rootView,
      @NonNull FolderCollageView imageView, @NonNull TextView subtitleTextView,
      @NonNull ImageView supportingIcon, @NonNull GalleryTextField titleTextView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.subtitleTextView = subtitleTextView;
    this.supportingIcon = supportingIcon;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public GalleryProjectItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static GallerySubfolderGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GallerySubfolderGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gallery_subfolder_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GallerySubfolderGridBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so breaking out leaves it naming the view that was not found.
    // For example, with supportingIcon absent the message ends in id/supportingIcon.
    missingId: {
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

      id = R.id.supportingIcon;
      ImageView supportingIcon = (ImageView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (supportingIcon == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      // The title is a GalleryTextField, not a plain TextView, so the XML element with this ID
      // must be of that class or the cast throws.
      GalleryTextField titleTextView = (GalleryTextField) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a wrong root type shows up
      // here as a ClassCastException, not as a missing-ID message.
      return new GallerySubfolderGridBinding((GalleryProjectItemView) rootView, imageView,
          subtitleTextView, supportingIcon, titleTextView);
    }
    ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
