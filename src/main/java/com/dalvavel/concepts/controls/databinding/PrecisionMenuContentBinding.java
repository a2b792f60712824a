/*
 * Holds typed references to the views of the precision menu layout: a LinearLayout root with a
 * title view and five item rows. Callers get an instance either from inflate, which inflates the
 * layout and then binds it, or from bind on a view that is already inflated. bind looks up each
 * child by id in a fixed order and stops at the first one that is absent, reporting its resource
 * name. On success the constructor sets every field once, and none of them changes afterwards.
 */
package com.dalvavel.concepts.controls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvavel.concepts.common.view.ControlTitle;
import com.dalvavel.concepts.controls.R;
import com.dalvavel.concepts.precision.PrecisionMenuItemView;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

public final class PrecisionMenuContentBinding {
  /**
   * This is kept private and exposed only through getRoot; the public container field refers to
   * the same object.
   */
  private final @NonNull LinearLayout rootView;

  public final @NonNull LinearLayout container;

  public final @NonNull PrecisionMenuItemView gridRow;

  public final @NonNull PrecisionMenuItemView guideRow;

  public final @NonNull PrecisionMenuItemView measureRow;

  public final @NonNull ControlTitle precisionTitleView;

  public final @NonNull PrecisionMenuItemView recognitionRow;

  public final @NonNull PrecisionMenuItemView snapRow;

  private PrecisionMenuContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull PrecisionMenuItemView gridRow,
      @NonNull PrecisionMenuItemView guideRow, @NonNull PrecisionMenuItemView measureRow,
      @NonNull ControlTitle precisionTitleView, @NonNull PrecisionMenuItemView recognitionRow,
      @NonNull PrecisionMenuItemView snapRow) {
    this.rootView = rootView;
    this.container = container;
    this.gridRow = gridRow;
    this.guideRow = guideRow;
    this.measureRow = measureRow;
    this.precisionTitleView = precisionTitleView;
    this.recognitionRow = recognitionRow;
    this.snapRow = snapRow;
  }

  public @NonNull LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrecisionMenuContentBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent and without attaching, so the caller must add the root to a
    // view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrecisionMenuContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false even when a parent is given, so the parent
    // only supplies layout params here. Attaching is then done by the explicit addView below.
    View root = inflater.inflate(R.layout.precision_menu_content, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and in that case parent must be non-null
      // because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrecisionMenuContentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return. Control then falls
    // to the error path with id still holding the lookup that failed.
    missingId: {
      // The root itself serves as container, so both fields of the binding refer to the same
      // LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.gridRow;
      PrecisionMenuItemView gridRow = (PrecisionMenuItemView) ViewModelUtils.findChildViewById(id, rootView);
      if (gridRow == null) {
        break missingId;
      }

      id = R.id.guideRow;
      PrecisionMenuItemView guideRow = (PrecisionMenuItemView) ViewModelUtils.findChildViewById(id, rootView);
      if (guideRow == null) {
        break missingId;
      }

      id = R.id.measureRow;
      PrecisionMenuItemView measureRow = (PrecisionMenuItemView) ViewModelUtils.findChildViewById(id, rootView);
      if (measureRow == null) {
        break missingId;
      }

      id = R.id.precisionTitleView;
      ControlTitle precisionTitleView = (ControlTitle) ViewModelUtils.findChildViewById(id, rootView);
      if (precisionTitleView == null) {
        break missingId;
      }

      id = R.id.recognitionRow;
      PrecisionMenuItemView recognitionRow = (PrecisionMenuItemView) ViewModelUtils.findChildViewById(id, rootView);
      if (recognitionRow == null) {
        break missingId;
      }

      id = R.id.snapRow;
      PrecisionMenuItemView snapRow = (PrecisionMenuItemView) ViewModelUtils.findChildViewById(id, rootView);
      if (snapRow == null) {
        break missingId;
      }

      // This is reached only when all six lookups found their views.
      return new PrecisionMenuContentBinding((LinearLayout) rootView, container, gridRow, guideRow,
          measureRow, precisionTitleView, recognitionRow, snapRow);
    }
    // getResourceName turns the numeric id into its readable resource name, so the message names
    // the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
