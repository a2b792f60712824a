/*
 * Wraps the shape guide menu layout, whose LinearLayout root holds a divider and two buttons, in a
 * binding with typed fields. inflate creates the views and passes the root to bind. bind looks up
 * the three children by id and throws a NullPointerException naming the first one it cannot find.
 */
package com.dalvavel.concepts.controls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvavel.concepts.controls.R;

public final class ShapeGuideMenuContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final Button rotateBtn;

  @NonNull
  public final Button scaleBtn;

  private ShapeGuideMenuContentBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull Button rotateBtn, @NonNull Button scaleBtn) {
    this.rootView = rootView;
    this.divider = divider;
    this.rotateBtn = rotateBtn;
    this.scaleBtn = scaleBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapeGuideMenuContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since the root is added to it by hand after
   * inflation.
   */
  @NonNull
  public static ShapeGuideMenuContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shape_guide_menu_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapeGuideMenuContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // id is updated before each lookup, so after a break it holds the failing id; if divider and
    // rotateBtn exist but scaleBtn does not, the message names scaleBtn.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rotateBtn;
      Button rotateBtn = ViewBindings.findChildViewById(rootView, id);
      if (rotateBtn == null) {
        break missingId;
      }

      id = R.id.scaleBtn;
      Button scaleBtn = ViewBindings.findChildViewById(rootView, id);
      if (scaleBtn == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every lookup succeeds, so a wrong root type surfaces
      // as a ClassCastException and not as a missing-view error.
      return new ShapeGuideMenuContentBinding((LinearLayout) rootView, divider, rotateBtn,
          scaleBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
