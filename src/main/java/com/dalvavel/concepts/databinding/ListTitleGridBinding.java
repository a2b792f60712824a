/*
 * Wraps the list_title_grid layout, a ConstraintLayout root holding three text views for a project
 * name, a description and metadata. inflate creates the tree from the layout resource and passes
 * its root to bind. bind can also be called directly on a root inflated elsewhere; it finds each
 * text view by id and fails fast if any is absent.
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

public final class ListTitleGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView metaDataTextView;

  @NonNull
  public final TextView projectNameTextView;

  private ListTitleGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionTextView, @NonNull TextView metaDataTextView,
      @NonNull TextView projectNameTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.metaDataTextView = metaDataTextView;
    this.projectNameTextView = projectNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTitleGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTitleGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the inflated root is returned, and it is attached
    // below only on request.
    View root = inflater.inflate(R.layout.list_title_grid, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTitleGridBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are missing the exception names the
      // earliest one, descriptionTextView before metaDataTextView.
      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.metaDataTextView;
      TextView metaDataTextView = ViewBindings.findChildViewById(rootView, id);
      if (metaDataTextView == null) {
        break missingId;
      }

      id = R.id.projectNameTextView;
      TextView projectNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (projectNameTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ListTitleGridBinding((ConstraintLayout) rootView, descriptionTextView,
          metaDataTextView, projectNameTextView);
    }
    // id still holds the failed lookup's id, which getResourceName turns into the full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
