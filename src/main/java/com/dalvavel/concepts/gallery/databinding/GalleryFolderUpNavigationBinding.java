/*
 * Gives typed access to the single folderUp text view of the gallery_folder_up_navigation layout.
 * The inflate overloads create the layout and hand it to bind. bind looks the view up by ID and
 * builds the binding, or passes the missing ID's name to ProtoKeyDispatcher.throwNullPointer.
 */
package com.dalvavel.concepts.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvavel.concepts.gallery.R;

import unnamed.ViewModelUtils;
import unnamed.ProtoKeyDispatcher;

public final class GalleryFolderUpNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView folderUp;

  private GalleryFolderUpNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView folderUp) {
    this.rootView = rootView;
    this.folderUp = folderUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryFolderUpNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryFolderUpNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and addView is called only when attachToParent is set, so a
    // null parent is fine when nothing is to be attached.
    View root = inflater.inflate(R.layout.gallery_folder_up_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryFolderUpNavigationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.folderUp;
      TextView folderUp = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (folderUp == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new GalleryFolderUpNavigationBinding((ConstraintLayout) rootView, folderUp);
    }
    ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
