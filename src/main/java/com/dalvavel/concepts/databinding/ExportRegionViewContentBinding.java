/*
 * Gives typed access to the two views of R.layout.export_region_view_content: inflate builds the
 * root, optionally adds it to a parent and calls bind. bind requires a TextView descriptionView
 * and an ImageView iconView. It stores both with the root cast to ConstraintLayout, or reports the
 * first missing id through ProtoKeyDispatcher.fail.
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

import com.dalvavel.concepts.R;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

public final class ExportRegionViewContentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final ImageView iconView;

  /**
   * Private; only bind calls it, with descriptionView before iconView.
   */
  private ExportRegionViewContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionView, @NonNull ImageView iconView) {
    this.rootView = rootView;
    this.descriptionView = descriptionView;
    this.iconView = iconView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExportRegionViewContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExportRegionViewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only shapes LayoutParams; a true attachToParent
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.export_region_view_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExportRegionViewContentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // Checked before iconView, so when both are absent the failure names descriptionView.
      id = R.id.descriptionView;
      TextView descriptionView = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (iconView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when both
      // views were found.
      return new ExportRegionViewContentBinding((ConstraintLayout) rootView, descriptionView,
          iconView);
    }
    // Reached only through a break; getResourceName gives the package:type/entry name of the id
    // that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    ProtoKeyDispatcher.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
