/*
 * Adds the folder_collage_view_content layout to a given parent and collects its three
 * AppCompatImageView children. inflate inflates the layout into the parent and then binds against
 * that parent, so getRoot returns the parent rather than a view created from the layout.
 */
package com.dalvavel.concepts.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.dalvavel.concepts.gallery.R;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

public final class FolderCollageViewContentBinding {
  private final View rootView;

  public final AppCompatImageView imageOne;

  public final AppCompatImageView imageThree;

  public final AppCompatImageView imageTwo;

  private FolderCollageViewContentBinding(View rootView, AppCompatImageView imageOne,
      AppCompatImageView imageThree, AppCompatImageView imageTwo) {
    this.rootView = rootView;
    this.imageOne = imageOne;
    this.imageThree = imageThree;
    this.imageTwo = imageTwo;
  }

  public View getRoot() {
    return rootView;
  }

  public static FolderCollageViewContentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // Without a parent there is nothing to inflate into. A null parent is reported under the name
    // "parent", and null is returned if that report call comes back.
    if (parent == null) {
      ProtoKeyDispatcher.throwNullPointer("parent");
      return null;
    }
    inflater.inflate(R.layout.folder_collage_view_content, parent);
    return bind(parent);
  }

  public static FolderCollageViewContentBinding bind(View rootView) {
    int id;
    // IDs are checked in the order imageOne, imageThree, imageTwo. The first missing one breaks
    // out of the block with id still set to it, and the message below turns that ID into its
    // resource name.
    missingId:
    {
      id = R.id.imageOne;
      AppCompatImageView imageOne = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.imageThree;
      AppCompatImageView imageThree = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.imageTwo;
      AppCompatImageView imageTwo = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (imageTwo == null) {
        break missingId;
      }

      return new FolderCollageViewContentBinding(rootView, imageOne, imageThree, imageTwo);
    }
    ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
