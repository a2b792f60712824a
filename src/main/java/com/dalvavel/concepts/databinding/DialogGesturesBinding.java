/*
 * Inflates the dialog_gestures layout, whose root view is itself a DialogGestures, and exposes
 * that root twice: through getRoot and as dialogSettings. No child lookup takes place, so bind
 * fails only on a null root or one of the wrong type.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.view.DialogGestures;

public final class DialogGesturesBinding implements ViewBinding {
  @NonNull
  private final DialogGestures rootView;

  @NonNull
  public final DialogGestures dialogSettings;

  private DialogGesturesBinding(@NonNull DialogGestures rootView,
      @NonNull DialogGestures dialogSettings) {
    this.rootView = rootView;
    this.dialogSettings = dialogSettings;
  }

  @Override
  @NonNull
  public DialogGestures getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGesturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGesturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_gestures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGesturesBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at run time, so a null root is caught here and
    // reported by its parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // dialogSettings is the same object as the root; a root of any other type throws
    // ClassCastException.
    DialogGestures dialogSettings = (DialogGestures) rootView;

    return new DialogGesturesBinding((DialogGestures) rootView, dialogSettings);
  }
}
