/*
 * Binds the project_sidebar_item layout, a ConstraintLayout root with a highlight view, a project
 * name text and a RoundedSquareImageView thumbnail. inflate creates the tree and passes its root
 * to bind. bind finds the three children by id and builds the holder only when all of them exist.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.view.RoundedSquareImageView;

public final class ProjectSidebarItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View highlight;

  @NonNull
  public final TextView projectName;

  @NonNull
  public final RoundedSquareImageView projectThumbnail;

  private ProjectSidebarItemBinding(@NonNull ConstraintLayout rootView, @NonNull View highlight,
      @NonNull TextView projectName, @NonNull RoundedSquareImageView projectThumbnail) {
    this.rootView = rootView;
    this.highlight = highlight;
    this.projectName = projectName;
    this.projectThumbnail = projectThumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectSidebarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectSidebarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent for layout params without attaching, so the item root comes back for bind to
    // cast.
    View root = inflater.inflate(R.layout.project_sidebar_item, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectSidebarItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.highlight;
      // highlight is typed as View, so its lookup checks only that the id is present, not the
      // view's type.
      View highlight = ViewBindings.findChildViewById(rootView, id);
      if (highlight == null) {
        break missingId;
      }

      id = R.id.projectName;
      TextView projectName = ViewBindings.findChildViewById(rootView, id);
      if (projectName == null) {
        break missingId;
      }

      id = R.id.projectThumbnail;
      // A view with this id that is not a RoundedSquareImageView fails this assignment with
      // ClassCastException.
      RoundedSquareImageView projectThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (projectThumbnail == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ProjectSidebarItemBinding((ConstraintLayout) rootView, highlight, projectName,
          projectThumbnail);
    }
    // id names the first missing child, checked in the order highlight, projectName,
    // projectThumbnail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
