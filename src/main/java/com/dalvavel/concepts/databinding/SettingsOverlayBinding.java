/*
 * Wraps an inflated settings_overlay layout whose root is itself a SettingsOverlayView, exposing
 * that view both as the binding root and as a named field. Both inflate overloads inflate without
 * attaching, optionally add the view to the parent, and then finish in bind, which casts the root.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.dialog.SettingsOverlayView;

public final class SettingsOverlayBinding implements ViewBinding {
  @NonNull
  private final SettingsOverlayView rootView;

  @NonNull
  public final SettingsOverlayView settingsOverlayView;

  private SettingsOverlayBinding(@NonNull SettingsOverlayView rootView,
      @NonNull SettingsOverlayView settingsOverlayView) {
    this.rootView = rootView;
    this.settingsOverlayView = settingsOverlayView;
  }

  @Override
  @NonNull
  public SettingsOverlayView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params in the XML root cannot be resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here stops the inflater from attaching, so the view is added to the parent
    // exactly once, below.
    View root = inflater.inflate(R.layout.settings_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsOverlayBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root is the overlay view itself; a root of any other
    // type fails this cast.
    SettingsOverlayView settingsOverlayView = (SettingsOverlayView) rootView;

    return new SettingsOverlayBinding((SettingsOverlayView) rootView, settingsOverlayView);
  }
}
