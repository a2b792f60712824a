/*
 * Adds the floating_help layout into a parent that must be given, and holds a binding whose root
 * is that parent rather than a view made by the inflater. No child views are looked up or stored.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dalvavel.concepts.R;

import unnamed.ProtoKeyDispatcher;

public final class FloatingHelpBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private FloatingHelpBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingHelpBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      ProtoKeyDispatcher.throwNullPointer("parent");
      return null;
    }
    // The two-argument inflate attaches the new views to a non-null parent directly, so no addView
    // step is needed here.
    inflater.inflate(R.layout.floating_help, parent);
    // Binds the parent itself, so getRoot returns the container that was passed in.
    return bind(parent);
  }

  @NonNull
  public static FloatingHelpBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      ProtoKeyDispatcher.throwNullPointer("rootView");
      return null;
    }

    return new FloatingHelpBinding(rootView);
  }
}
