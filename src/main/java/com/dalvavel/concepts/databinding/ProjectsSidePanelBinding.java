/*
 * Binds the projects_side_panel layout, a LinearLayout root with a RecyclerView and an included
 * new-project button. bind finds the button view by id and wraps it in its own
 * ProjectSidebarNewProjectBinding, so that binding's rules apply as well, then finds the
 * RecyclerView. inflate creates the tree and feeds its root to bind.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvavel.concepts.R;

public final class ProjectsSidePanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposed as a nested binding rather than a View; its getRoot returns the button's root view.
   */
  @NonNull
  public final ProjectSidebarNewProjectBinding newProjectButton;

  @NonNull
  public final RecyclerView sidePanel;

  private ProjectsSidePanelBinding(@NonNull LinearLayout rootView,
      @NonNull ProjectSidebarNewProjectBinding newProjectButton,
      @NonNull RecyclerView sidePanel) {
    this.rootView = rootView;
    this.newProjectButton = newProjectButton;
    this.sidePanel = sidePanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectsSidePanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectsSidePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the panel's own root, with parent used only for layout params.
    View root = inflater.inflate(R.layout.projects_side_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectsSidePanelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.newProjectButton;
      View newProjectButton = ViewBindings.findChildViewById(rootView, id);
      if (newProjectButton == null) {
        break missingId;
      }
      // Binding the included view here means a missing newIcon or a root that is not a
      // ConstraintLayout throws before sidePanel is looked up. That exception names newIcon, not
      // an id of this layout.
      ProjectSidebarNewProjectBinding binding_newProjectButton = ProjectSidebarNewProjectBinding.bind(newProjectButton);

      id = R.id.sidePanel;
      RecyclerView sidePanel = ViewBindings.findChildViewById(rootView, id);
      if (sidePanel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ProjectsSidePanelBinding((LinearLayout) rootView, binding_newProjectButton,
          sidePanel);
    }
    // Reached only when newProjectButton or sidePanel is missing; failures inside the nested bind
    // throw from there and never get here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
