/*
 * Wraps an inflated dialog_help layout whose root view is itself a DialogHelp, so the binding
 * exposes that one view under two names. Both inflate overloads end in bind, and a view that is
 * already inflated can be handed to bind directly.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.view.DialogHelp;

import unnamed.ProtoKeyDispatcher;

public final class DialogHelpBinding {
  private final DialogHelp rootView;

  /**
   * Same object as rootView, because bind passes the one cast view to both constructor slots.
   */
  public final DialogHelp dialogHelp;

  private DialogHelpBinding(DialogHelp rootView, DialogHelp dialogHelp) {
    this.rootView = rootView;
    this.dialogHelp = dialogHelp;
  }

  public DialogHelp getRoot() {
    return rootView;
  }

  public static DialogHelpBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogHelpBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogHelpBinding bind(View rootView) {
    if (rootView == null) {
      ProtoKeyDispatcher.fail("rootView");
      return null;
    }

    DialogHelp dialogHelp = (DialogHelp) rootView;

    return new DialogHelpBinding((DialogHelp) rootView, dialogHelp);
  }
}
