/*
 * Binds the dialog_interaction layout, whose root is a DialogInteraction view exposed both by
 * getRoot and by the dialogSettings field. Both inflate overloads inflate without attaching and
 * then call bind, which only checks for null and casts.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.view.DialogInteraction;

import unnamed.ProtoKeyDispatcher;

public final class DialogInteractionBinding {
  private final DialogInteraction rootView;

  /**
   * Holds the same DialogInteraction object as rootView, not a separate child view.
   */
  public final DialogInteraction dialogSettings;

  private DialogInteractionBinding(DialogInteraction rootView,
      DialogInteraction dialogSettings) {
    this.rootView = rootView;
    this.dialogSettings = dialogSettings;
  }

  public DialogInteraction getRoot() {
    return rootView;
  }

  public static DialogInteractionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogInteractionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_interaction, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogInteractionBinding bind(View rootView) {
    if (rootView == null) {
      ProtoKeyDispatcher.fail("rootView");
      return null;
    }

    DialogInteraction dialogSettings = (DialogInteraction) rootView;

    return new DialogInteractionBinding((DialogInteraction) rootView, dialogSettings);
  }
}
