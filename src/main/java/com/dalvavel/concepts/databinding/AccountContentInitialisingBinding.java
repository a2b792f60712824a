/*
 * Binds the account_content_initialising layout, whose root is a ConstraintLayout, to a TextView,
 * a ProgressBar and a plain View. inflate creates the layout, optionally adds it to a parent and
 * passes the root to bind. bind looks up all three children by id and returns a binding only when
 * each exists; otherwise it throws NullPointerException with the missing id's resource name.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvavel.concepts.R;

public final class AccountContentInitialisingBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView accountTitle;

  public final ProgressBar spinner;

  public final View whiteHeading;

  private AccountContentInitialisingBinding(ConstraintLayout rootView,
      TextView accountTitle, ProgressBar spinner, View whiteHeading) {
    this.rootView = rootView;
    this.accountTitle = accountTitle;
    this.spinner = spinner;
    this.whiteHeading = whiteHeading;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AccountContentInitialisingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AccountContentInitialisingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.account_content_initialising, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AccountContentInitialisingBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so the error names the first missing view in the order
    // accountTitle, spinner, whiteHeading.
    missingId: {
      id = R.id.accountTitle;
      TextView accountTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountTitle == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.whiteHeading;
      View whiteHeading = ViewBindings.findChildViewById(rootView, id);
      if (whiteHeading == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new AccountContentInitialisingBinding((ConstraintLayout) rootView, accountTitle,
          spinner, whiteHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
