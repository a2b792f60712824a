/*
 * Wraps a layout whose root is itself a DialogAbout view, so there are no children to look up and
 * rootView and dialogAbout are the same object. The inflate overloads follow the same sequence as
 * the other bindings: inflate, optional addView, then bind.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.view.DialogAbout;

import unnamed.ProtoKeyDispatcher;

public final class DialogAboutBinding {
  private final DialogAbout rootView;

  public final DialogAbout dialogAbout;

  private DialogAboutBinding(DialogAbout rootView, DialogAbout dialogAbout) {
    this.rootView = rootView;
    this.dialogAbout = dialogAbout;
  }


  public DialogAbout getRoot() {
    return rootView;
  }

  public static DialogAboutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogAboutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogAboutBinding bind(View rootView) {
    // The only check is for null. A non-null root that is not a DialogAbout throws
    // ClassCastException at the cast below.
    if (rootView == null) {
      ProtoKeyDispatcher.throwNullPointer("rootView");
      return null;
    }

    DialogAbout dialogAbout = (DialogAbout) rootView;

    return new DialogAboutBinding((DialogAbout) rootView, dialogAbout);
  }

  public View getRootView() {
    return getRoot();
  }
}
