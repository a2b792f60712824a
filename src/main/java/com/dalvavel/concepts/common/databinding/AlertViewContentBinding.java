/*
 * Binds the views of the alert_view_content layout: a LinearLayout root holding a title and a
 * buttons row with cancel and submit text views, with the root itself serving as the center
 * container. Both inflate overloads inflate the layout detached, optionally add the root to the
 * parent, then hand it to bind. bind looks up each child by id and either builds the binding or
 * reports the first missing id.
 */
package com.dalvavel.concepts.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvavel.concepts.common.R;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

public final class AlertViewContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final LinearLayout centerContainer;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView title;

  private AlertViewContentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buttons,
      @NonNull TextView cancelButton, @NonNull LinearLayout centerContainer,
      @NonNull TextView submitButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.cancelButton = cancelButton;
    this.centerContainer = centerContainer;
    this.submitButton = submitButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertViewContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertViewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and added by hand afterwards, so root is always the
    // layout's own root view, which bind needs; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.alert_view_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertViewContentBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.buttons;
      LinearLayout buttons = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      TextView cancelButton = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (cancelButton == null) {
        break missingId;
      }

      // The center container is the root view itself, so it needs no lookup and cannot be missing;
      // the cast assumes the layout root is a LinearLayout.
      LinearLayout centerContainer = (LinearLayout) rootView;

      id = R.id.submitButton;
      TextView submitButton = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (title == null) {
        break missingId;
      }

      return new AlertViewContentBinding((LinearLayout) rootView, buttons, cancelButton,
          centerContainer, submitButton, title);
    }
    // Reached only by a break, with id holding the first view not found, for example
    // R.id.cancelButton when buttons exists but cancelButton does not.
    ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
