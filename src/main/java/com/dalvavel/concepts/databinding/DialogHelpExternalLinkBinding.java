/*
 * Binds the dialog_help_external_link layout, whose root is a single TextView, so the root and the
 * externalLink field are the same view. Both inflate overloads end in bind, which rejects a null
 * view and otherwise casts the root without any child lookup.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvavel.concepts.R;

import unnamed.ProtoKeyDispatcher;

public final class DialogHelpExternalLinkBinding {
  private final TextView rootView;

  public final TextView externalLink;

  private DialogHelpExternalLinkBinding(TextView rootView,
      TextView externalLink) {
    this.rootView = rootView;
    this.externalLink = externalLink;
  }

  public TextView getRoot() {
    return rootView;
  }

  public static DialogHelpExternalLinkBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogHelpExternalLinkBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_help_external_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogHelpExternalLinkBinding bind(View rootView) {
    // A null view is reported through ProtoKeyDispatcher.fail, and null is returned only if fail
    // returns.
    if (rootView == null) {
      ProtoKeyDispatcher.fail("rootView");
      return null;
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView externalLink = (TextView) rootView;

    return new DialogHelpExternalLinkBinding((TextView) rootView, externalLink);
  }
}
