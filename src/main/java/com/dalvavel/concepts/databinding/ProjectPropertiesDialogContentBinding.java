/*
 * Binds the project_properties_dialog_content layout: a ScrollView root holding a heading, a close
 * button, a tab bar, editable name and description fields with their titles, a date text, done and
 * delete buttons, a delete warning and a divider. inflate builds the tree from the resource and
 * gives its root to bind. bind resolves all twelve children by id, in alphabetical order of their
 * ids, and throws on the first missing one. Every field is final and non-null once construction
 * succeeds, so callers can read and wire them without null checks.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.dalvavel.concepts.R;

public final class ProjectPropertiesDialogContentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as plain View, so any view with this id satisfies the lookup, whatever its class.
   */
  @NonNull
  public final View buttonDivider;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final TextView deleteWarning;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final FrameLayout heading;

  @NonNull
  public final TextView projectDate;

  @NonNull
  public final EditText projectDescription;

  @NonNull
  public final TextView projectDescriptionTitle;

  @NonNull
  public final EditText projectName;

  @NonNull
  public final TextView projectNameTitle;

  @NonNull
  public final TabLayout tabBar;

  private ProjectPropertiesDialogContentBinding(@NonNull ScrollView rootView,
      @NonNull View buttonDivider, @NonNull ImageButton closeBtn, @NonNull Button deleteButton,
      @NonNull TextView deleteWarning, @NonNull Button doneButton, @NonNull FrameLayout heading,
      @NonNull TextView projectDate, @NonNull EditText projectDescription,
      @NonNull TextView projectDescriptionTitle, @NonNull EditText projectName,
      @NonNull TextView projectNameTitle, @NonNull TabLayout tabBar) {
    this.rootView = rootView;
    this.buttonDivider = buttonDivider;
    this.closeBtn = closeBtn;
    this.deleteButton = deleteButton;
    this.deleteWarning = deleteWarning;
    this.doneButton = doneButton;
    this.heading = heading;
    this.projectDate = projectDate;
    this.projectDescription = projectDescription;
    this.projectDescriptionTitle = projectDescriptionTitle;
    this.projectName = projectName;
    this.projectNameTitle = projectNameTitle;
    this.tabBar = tabBar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectPropertiesDialogContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectPropertiesDialogContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only for layout params, so the ScrollView root is returned instead of
    // parent.
    View root = inflater.inflate(R.layout.project_properties_dialog_content, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectPropertiesDialogContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // Any break skips the constructor and lands on the error path, with id naming the view that
    // failed.
    missingId: {
      id = R.id.buttonDivider;
      View buttonDivider = ViewBindings.findChildViewById(rootView, id);
      if (buttonDivider == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      // Each typed lookup also checks class: a view here that is not an ImageButton fails this
      // assignment with ClassCastException, not at the break.
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.deleteWarning;
      TextView deleteWarning = ViewBindings.findChildViewById(rootView, id);
      if (deleteWarning == null) {
        break missingId;
      }

      id = R.id.doneButton;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.heading;
      FrameLayout heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.projectDate;
      TextView projectDate = ViewBindings.findChildViewById(rootView, id);
      if (projectDate == null) {
        break missingId;
      }

      id = R.id.projectDescription;
      // projectDescription must be an EditText, while projectDescriptionTitle, looked up next,
      // needs only to be a TextView.
      EditText projectDescription = ViewBindings.findChildViewById(rootView, id);
      if (projectDescription == null) {
        break missingId;
      }

      id = R.id.projectDescriptionTitle;
      TextView projectDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (projectDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.projectName;
      EditText projectName = ViewBindings.findChildViewById(rootView, id);
      if (projectName == null) {
        break missingId;
      }

      id = R.id.projectNameTitle;
      TextView projectNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (projectNameTitle == null) {
        break missingId;
      }

      id = R.id.tabBar;
      // TabLayout comes from the Material Components library, so the layout must use that class or
      // a subclass under this id.
      TabLayout tabBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ScrollView.
      return new ProjectPropertiesDialogContentBinding((ScrollView) rootView, buttonDivider,
          closeBtn, deleteButton, deleteWarning, doneButton, heading, projectDate,
          projectDescription, projectDescriptionTitle, projectName, projectNameTitle, tabBar);
    }
    // For example, if only tabBar is missing, eleven lookups succeed and id is R.id.tabBar here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
