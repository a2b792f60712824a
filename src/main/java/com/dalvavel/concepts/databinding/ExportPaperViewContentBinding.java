/*
 * Gives typed access to the two views of R.layout.export_paper_view_content: inflate builds the
 * root, optionally adds it to a parent and hands it to bind. bind requires an ImageView iconView
 * and a TextView labelView. It stores both with the root cast to LinearLayout, or names the first
 * missing one in a ProtoKeyDispatcher.fail report.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvavel.concepts.R;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

public final class ExportPaperViewContentBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView labelView;

  /**
   * Private; bind is its only caller, passing iconView before labelView.
   */
  private ExportPaperViewContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconView, @NonNull TextView labelView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.labelView = labelView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExportPaperViewContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExportPaperViewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams here; attaching happens next, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.export_paper_view_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExportPaperViewContentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.iconView;
      ImageView iconView = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.labelView;
      TextView labelView = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (labelView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, and runs only after
      // both lookups pass.
      return new ExportPaperViewContentBinding((LinearLayout) rootView, iconView, labelView);
    }
    // Reached only through a break; if both views are missing, id names iconView because its check
    // runs first.
    String missingId = rootView.getResources().getResourceName(id);
    ProtoKeyDispatcher.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
