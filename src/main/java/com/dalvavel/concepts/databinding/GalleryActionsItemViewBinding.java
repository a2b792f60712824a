/*
 * Wraps one gallery_actions_item_view layout, whose top view must be a ConstraintLayout. It holds
 * that root, an icon ImageView and a labelView TextView. bind looks both children up by id and
 * throws with the resource name of the first missing one. The root is cast only after both lookups
 * have succeeded.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvavel.concepts.R;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

public final class GalleryActionsItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView labelView;

  private GalleryActionsItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull TextView labelView) {
    this.rootView = rootView;
    this.icon = icon;
    this.labelView = labelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryActionsItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryActionsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gallery_actions_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryActionsItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Storing the id before each lookup lets the code after the block name whichever view was
      // missing. If icon is found but labelView is not, id is R.id.labelView.
      id = R.id.icon;
      ImageView icon = (ImageView) ProtoKeyDispatcher.findChildViewById(id, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.labelView;
      TextView labelView = (TextView) ProtoKeyDispatcher.findChildViewById(id, rootView);
      if (labelView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, even though both
      // children were found.
      return new GalleryActionsItemViewBinding((ConstraintLayout) rootView, icon, labelView);
    }
    // This is reached only when a lookup returned null. The numeric id is turned into its resource
    // name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
