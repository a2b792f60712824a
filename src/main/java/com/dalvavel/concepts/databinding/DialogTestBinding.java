/*
 * Binds the dialog_test layout, whose root is a DialogTest view returned both by getRoot and by
 * the dialogTest field. The inflate overloads inflate without attaching, optionally add the root
 * to the parent, then call bind, which checks for null and casts.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.view.DialogTest;

import unnamed.ProtoKeyDispatcher;

public final class DialogTestBinding {
  private final DialogTest rootView;

  public final DialogTest dialogTest;

  private DialogTestBinding(DialogTest rootView, DialogTest dialogTest) {
    this.rootView = rootView;
    this.dialogTest = dialogTest;
  }

  public DialogTest getRoot() {
    return rootView;
  }

  public static DialogTestBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogTestBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogTestBinding bind(View rootView) {
    // A null view is reported through ProtoKeyDispatcher.fail, and null comes back only if fail
    // returns.
    if (rootView == null) {
      ProtoKeyDispatcher.fail("rootView");
      return null;
    }

    DialogTest dialogTest = (DialogTest) rootView;

    return new DialogTestBinding((DialogTest) rootView, dialogTest);
  }
}
