/*
 * Inflates the create_button layout and keeps typed references to its divider, down icon and
 * new-drawing text. inflate builds the tree detached, optionally adds it to a parent, and passes
 * it to bind, which looks up each required child and reports the first one it cannot find.
 */
package com.dalvavel.concepts.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvavel.concepts.gallery.R;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

public final class CreateButtonBinding {
  private final FrameLayout rootView;

  public final View divider;

  public final ImageView downIcon;

  public final TextView newDrawing;

  private CreateButtonBinding(FrameLayout rootView, View divider, ImageView downIcon,
      TextView newDrawing) {
    this.rootView = rootView;
    this.divider = divider;
    this.downIcon = downIcon;
    this.newDrawing = newDrawing;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static CreateButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CreateButtonBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false this returns the layout's own root for bind; when attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.create_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  public static CreateButtonBinding bind(View rootView) {
    int id;
    // A null lookup breaks out of this block to the report below, and id still holds the ID just
    // tried, so the message names the first missing view.
    missingId:
    {
      id = R.id.divider;
      View divider = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (divider == null) {
        break missingId;
      }

      id = R.id.downIcon;
      ImageView downIcon = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (downIcon == null) {
        break missingId;
      }

      id = R.id.newDrawing;
      TextView newDrawing = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (newDrawing == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with any other root type fails here with
      // ClassCastException.
      return new CreateButtonBinding((FrameLayout) rootView, divider, downIcon, newDrawing);
    }

    ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
