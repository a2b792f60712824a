/*
 * Inflates gallery_drawing_secondary_match, a ConstraintLayout that holds a text container and a
 * title text. inflate creates the layout detached, optionally adds it to a parent, and passes the
 * root to bind, which casts the root and finds the two required children.
 */
package com.dalvavel.concepts.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvavel.concepts.gallery.R;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

public final class GalleryDrawingSecondaryMatchBinding {
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView.
   */
  public final ConstraintLayout centerContainer;

  public final LinearLayout textContainer;

  public final TextView titleTextView;

  private GalleryDrawingSecondaryMatchBinding(ConstraintLayout rootView,
      ConstraintLayout centerContainer, LinearLayout textContainer, TextView titleTextView) {
    this.rootView = rootView;
    this.centerContainer = centerContainer;
    this.textContainer = textContainer;
    this.titleTextView = titleTextView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static GalleryDrawingSecondaryMatchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GalleryDrawingSecondaryMatchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false this call returns the layout root. Adding it is left to the
    // attachToParent branch, which needs a non-null parent.
    View root = inflater.inflate(R.layout.gallery_drawing_secondary_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  public static GalleryDrawingSecondaryMatchBinding bind(View rootView) {
    int id;
    missingId:
    {
      // The root doubles as centerContainer. Because it is cast first, a root that is not a
      // ConstraintLayout fails with ClassCastException before either child lookup runs.
      ConstraintLayout centerContainer = (ConstraintLayout) rootView;

      id = R.id.textContainer;
      LinearLayout textContainer = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (textContainer == null) {
        break missingId;
      }

      // Reaching this point means textContainer was found, so if titleTextView is absent the
      // message names it.
      id = R.id.titleTextView;
      TextView titleTextView = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (titleTextView == null) {
        break missingId;
      }

      return new GalleryDrawingSecondaryMatchBinding(centerContainer, centerContainer,
          textContainer, titleTextView);
    }
    ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
