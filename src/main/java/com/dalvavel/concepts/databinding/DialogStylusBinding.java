/*
 * Inflates the dialog_stylus layout, whose root is a DialogStylus, and exposes that one view both
 * through getRoot and as dialogSettings. bind performs no id lookup, so it fails only when the
 * root is null or not a DialogStylus.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.view.DialogStylus;

public final class DialogStylusBinding implements ViewBinding {
  @NonNull
  private final DialogStylus rootView;

  @NonNull
  public final DialogStylus dialogSettings;

  private DialogStylusBinding(@NonNull DialogStylus rootView,
      @NonNull DialogStylus dialogSettings) {
    this.rootView = rootView;
    this.dialogSettings = dialogSettings;
  }

  @Override
  @NonNull
  public DialogStylus getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStylusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStylusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation; attachment happens through addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_stylus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStylusBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root; a root of another type throws ClassCastException.
    DialogStylus dialogSettings = (DialogStylus) rootView;

    return new DialogStylusBinding((DialogStylus) rootView, dialogSettings);
  }
}
