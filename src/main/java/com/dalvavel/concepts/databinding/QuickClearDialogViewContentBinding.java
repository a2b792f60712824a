/*
 * Binds a layout with a ConstraintLayout root to its two Buttons and one TextView. inflate builds
 * the tree, optionally attaching it to a parent, and bind finds each view by ID. Lookup order is
 * clearAllLayersButton, clearCurrentLayerButton, then warning. The first view that is absent ends
 * the search with a NullPointerException naming it.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvavel.concepts.R;

public final class QuickClearDialogViewContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button clearAllLayersButton;

  @NonNull
  public final Button clearCurrentLayerButton;

  @NonNull
  public final TextView warning;

  /**
   * Private, so instances come only from bind after all three views are found.
   */
  private QuickClearDialogViewContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button clearAllLayersButton, @NonNull Button clearCurrentLayerButton,
      @NonNull TextView warning) {
    this.rootView = rootView;
    this.clearAllLayersButton = clearAllLayersButton;
    this.clearCurrentLayerButton = clearCurrentLayerButton;
    this.warning = warning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickClearDialogViewContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickClearDialogViewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not parent. parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.quick_clear_dialog_view_content, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickClearDialogViewContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clearAllLayersButton;
      Button clearAllLayersButton = ViewBindings.findChildViewById(rootView, id);
      if (clearAllLayersButton == null) {
        break missingId;
      }

      id = R.id.clearCurrentLayerButton;
      Button clearCurrentLayerButton = ViewBindings.findChildViewById(rootView, id);
      if (clearCurrentLayerButton == null) {
        break missingId;
      }

      id = R.id.warning;
      TextView warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      return new QuickClearDialogViewContentBinding((ConstraintLayout) rootView,
          clearAllLayersButton, clearCurrentLayerButton, warning);
    }
    // id still holds the ID that failed. For example, if only warning is missing, the message ends
    // with that view's entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
