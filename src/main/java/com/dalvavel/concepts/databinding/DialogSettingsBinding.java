/*
 * Binds the dialog_settings layout, whose root view is itself a DialogSettings, so the binding
 * exposes that one view under two names. Both inflate overloads end in bind, which checks only for
 * null and then casts.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.view.DialogSettings;

import java.util.Objects;

public final class DialogSettingsBinding implements ViewBinding {
  @NonNull
  private final DialogSettings rootView;

  @NonNull
  public final DialogSettings dialogSettings;

  private DialogSettingsBinding(@NonNull DialogSettings rootView,
      @NonNull DialogSettings dialogSettings) {
    this.rootView = rootView;
    this.dialogSettings = dialogSettings;
  }

  @Override
  @NonNull
  public DialogSettings getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards means root is always the
    // inflated view rather than the parent, and that view is what bind must cast.
    View root = inflater.inflate(R.layout.dialog_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingsBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // The root and dialogSettings are the same object, and a view that is not a DialogSettings
    // fails here with ClassCastException.
    return new DialogSettingsBinding((DialogSettings) rootView, (DialogSettings) rootView);
  }
}
