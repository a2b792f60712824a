/*
 * Wraps a layout whose root is a HeaderBar and which exposes no child views, so the binding holds
 * only that root. inflate creates the view and bind checks and casts it.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.view.HeaderBar;

public final class HeaderBarBinding implements ViewBinding {
  @NonNull
  private final HeaderBar rootView;

  private HeaderBarBinding(@NonNull HeaderBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public HeaderBar getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not a HeaderBar, so bind accepts
    // only a HeaderBar root.
    return new HeaderBarBinding((HeaderBar) rootView);
  }
}
