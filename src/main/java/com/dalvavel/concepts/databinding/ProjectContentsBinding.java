/*
 * Binds the project_contents layout, a FrameLayout root around a single DrawingList. inflate
 * creates the tree from the resource and passes its root to bind. bind finds the list by id and
 * throws NullPointerException naming projectDrawingsList if it is absent.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.gallery.view.DrawingList;

public final class ProjectContentsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DrawingList projectDrawingsList;

  private ProjectContentsBinding(@NonNull FrameLayout rootView,
      @NonNull DrawingList projectDrawingsList) {
    this.rootView = rootView;
    this.projectDrawingsList = projectDrawingsList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectContentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated FrameLayout rather than parent, which is what bind needs to cast.
    View root = inflater.inflate(R.layout.project_contents, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectContentsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.projectDrawingsList;
      DrawingList projectDrawingsList = ViewBindings.findChildViewById(rootView, id);
      if (projectDrawingsList == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout, even when the list is found.
      return new ProjectContentsBinding((FrameLayout) rootView, projectDrawingsList);
    }
    // With a single lookup, id can only be R.id.projectDrawingsList at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
