/*
 * Wraps the first_time_setup_view layout, whose top view must itself be a FirstTimeSetupOverlay.
 * bind checks only for null and casts; it looks up no children. Both fields point to that same
 * root object.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.dialog.FirstTimeSetupOverlay;

import unnamed.ProtoKeyDispatcher;

public final class FirstTimeSetupViewBinding implements ViewBinding {
  @NonNull
  private final FirstTimeSetupOverlay rootView;

  /**
   * This is the same object as rootView. The layout root is exposed under its own id name as well
   * as through getRoot.
   */
  @NonNull
  public final FirstTimeSetupOverlay firstTimeSetupOverlay;

  private FirstTimeSetupViewBinding(@NonNull FirstTimeSetupOverlay rootView,
      @NonNull FirstTimeSetupOverlay firstTimeSetupOverlay) {
    this.rootView = rootView;
    this.firstTimeSetupOverlay = firstTimeSetupOverlay;
  }

  @Override
  @NonNull
  public FirstTimeSetupOverlay getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstTimeSetupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstTimeSetupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.first_time_setup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstTimeSetupViewBinding bind(@NonNull View rootView) {
    // This explicit null check stands in for the id lookups used by other bindings, since there
    // are no child views to find.
    if (rootView == null) {
      ProtoKeyDispatcher.throwNullPointer("rootView");
      return null;
    }

    // Throws ClassCastException if the view passed in is not a FirstTimeSetupOverlay.
    FirstTimeSetupOverlay firstTimeSetupOverlay = (FirstTimeSetupOverlay) rootView;

    return new FirstTimeSetupViewBinding((FirstTimeSetupOverlay) rootView, firstTimeSetupOverlay);
  }
}
