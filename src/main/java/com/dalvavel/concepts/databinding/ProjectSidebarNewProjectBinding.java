/*
 * Binds the project_sidebar_new_project layout, a ConstraintLayout root with one SquareImageView.
 * Besides being inflated on its own, its bind is called by ProjectsSidePanelBinding on that
 * layout's newProjectButton view. That view must therefore also be a ConstraintLayout containing
 * newIcon.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.view.SquareImageView;

public final class ProjectSidebarNewProjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SquareImageView newIcon;

  private ProjectSidebarNewProjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull SquareImageView newIcon) {
    this.rootView = rootView;
    this.newIcon = newIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectSidebarNewProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectSidebarNewProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than parent, because passing false keeps the inflater from
    // attaching the root to parent.
    View root = inflater.inflate(R.layout.project_sidebar_new_project, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectSidebarNewProjectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.newIcon;
      SquareImageView newIcon = ViewBindings.findChildViewById(rootView, id);
      if (newIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, including when the root
      // is passed in by ProjectsSidePanelBinding.
      return new ProjectSidebarNewProjectBinding((ConstraintLayout) rootView, newIcon);
    }
    // id can only be R.id.newIcon here. When called through ProjectsSidePanelBinding, this
    // exception propagates out of that class's bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
