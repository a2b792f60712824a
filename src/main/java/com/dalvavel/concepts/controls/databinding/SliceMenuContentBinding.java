/*
 * Provides typed access to the slice menu layout: a LinearLayout root, three buttons and two
 * dividers. It has the same children, ids and lookup order as the nudge menu binding but inflates
 * its own layout resource, so the two can differ only in their XML. bind is the single place where
 * children are resolved. It builds the binding when all five ids resolve and otherwise throws,
 * naming the first that did not.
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

public final class SliceMenuContentBinding implements ViewBinding {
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

  private SliceMenuContentBinding(@NonNull LinearLayout rootView,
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
  public static SliceMenuContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, so the root gets no layout params from a container
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliceMenuContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the root afterwards keeps the returned view
    // equal to the layout root; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.slice_menu_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliceMenuContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Breaking out skips construction and lands on the throw with id left at the lookup that
    // returned null, for example the layersBtnDivider id if only that view is absent.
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

      return new SliceMenuContentBinding((LinearLayout) rootView, includeErasersBtn,
          includeLockedBtn, includeLockedBtnDivider, layersBtn, layersBtnDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
