/*
 * Binds the nudge menu layout, a LinearLayout root with three buttons and two divider views, to
 * typed fields. Both inflate overloads route through bind. It finds each child by id in a fixed
 * order and returns a binding only when all five are present; otherwise it throws, naming the
 * first missing id. Callers that need the root view use getRoot, since the LinearLayout field
 * itself is private.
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

public final class NudgeMenuContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button includeErasersBtn;

  @NonNull
  public final Button includeLockedBtn;

  @NonNull
  public final View includeLockedBtnDivider;

  @NonNull
  public final Button layersBtn;

  @NonNull
  public final View layersBtnDivider;

  private NudgeMenuContentBinding(@NonNull LinearLayout rootView,
      @NonNull Button includeErasersBtn, @NonNull Button includeLockedBtn,
      @NonNull View includeLockedBtnDivider, @NonNull Button layersBtn,
      @NonNull View layersBtnDivider) {
    this.rootView = rootView;
    this.includeErasersBtn = includeErasersBtn;
    this.includeLockedBtn = includeLockedBtn;
    this.includeLockedBtnDivider = includeLockedBtnDivider;
    this.layersBtn = layersBtn;
    this.layersBtnDivider = layersBtnDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NudgeMenuContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NudgeMenuContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root itself, not the parent; the
    // root is then added manually, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.nudge_menu_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NudgeMenuContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Lookups run in declaration order and the first null breaks out, so only one missing id is
    // reported even when several views are absent.
    missingId: {
      id = R.id.includeErasersBtn;
      Button includeErasersBtn = ViewBindings.findChildViewById(rootView, id);
      if (includeErasersBtn == null) {
        break missingId;
      }

      id = R.id.includeLockedBtn;
      Button includeLockedBtn = ViewBindings.findChildViewById(rootView, id);
      if (includeLockedBtn == null) {
        break missingId;
      }

      id = R.id.includeLockedBtnDivider;
      View includeLockedBtnDivider = ViewBindings.findChildViewById(rootView, id);
      if (includeLockedBtnDivider == null) {
        break missingId;
      }

      id = R.id.layersBtn;
      Button layersBtn = ViewBindings.findChildViewById(rootView, id);
      if (layersBtn == null) {
        break missingId;
      }

      id = R.id.layersBtnDivider;
      View layersBtnDivider = ViewBindings.findChildViewById(rootView, id);
      if (layersBtnDivider == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; a root of another type fails here with a
      // ClassCastException, after all lookups have passed.
      return new NudgeMenuContentBinding((LinearLayout) rootView, includeErasersBtn,
          includeLockedBtn, includeLockedBtnDivider, layersBtn, layersBtnDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
