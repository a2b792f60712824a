/*
 * Binds the account_content_account_details_submitted layout, whose root is a ConstraintLayout, to
 * typed references for six text views, two buttons and one plain View. inflate creates the layout,
 * optionally adds it to a parent and delegates to bind. bind resolves all nine children by id and
 * either returns a binding holding every one of them or throws NullPointerException naming the
 * first that is missing.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvavel.concepts.R;

public final class AccountContentAccountDetailsSubmittedBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView accountIntro;

  public final TextView accountTitle;

  public final TextView confirmAccountDescription;

  public final TextView confirmSyncStatusTitle;

  public final TextView confirmWaitingForAccountConfirmation;

  public final Button dismissButton;

  public final TextView purchasesWillSync;

  public final Button resendEmailButton;

  /**
   * Typed only as View, so callers get no widget-specific methods from it.
   */
  public final View spacer;

  /**
   * Private, so instances come only from bind, which passes none of these arguments as null.
   */
  private AccountContentAccountDetailsSubmittedBinding(ConstraintLayout rootView,
      TextView accountIntro, TextView accountTitle,
      TextView confirmAccountDescription, TextView confirmSyncStatusTitle,
      TextView confirmWaitingForAccountConfirmation, Button dismissButton,
      TextView purchasesWillSync, Button resendEmailButton,
      View spacer) {
    this.rootView = rootView;
    this.accountIntro = accountIntro;
    this.accountTitle = accountTitle;
    this.confirmAccountDescription = confirmAccountDescription;
    this.confirmSyncStatusTitle = confirmSyncStatusTitle;
    this.confirmWaitingForAccountConfirmation = confirmWaitingForAccountConfirmation;
    this.dismissButton = dismissButton;
    this.purchasesWillSync = purchasesWillSync;
    this.resendEmailButton = resendEmailButton;
    this.spacer = spacer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AccountContentAccountDetailsSubmittedBinding inflate(
      LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build the root's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  public static AccountContentAccountDetailsSubmittedBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.account_content_account_details_submitted, parent, false);
    // Attachment is done here rather than by the inflater. parent must be non-null when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AccountContentAccountDetailsSubmittedBinding bind(View rootView) {
    int id;
    // Each lookup sets id before it runs, so after a break id names the view that failed. Lookups
    // go in alphabetical id order: if dismissButton and spacer are both missing, only
    // dismissButton is reported.
    missingId: {
      id = R.id.accountIntro;
      TextView accountIntro = ViewBindings.findChildViewById(rootView, id);
      if (accountIntro == null) {
        break missingId;
      }

      id = R.id.accountTitle;
      TextView accountTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountTitle == null) {
        break missingId;
      }

      id = R.id.confirmAccountDescription;
      TextView confirmAccountDescription = ViewBindings.findChildViewById(rootView, id);
      if (confirmAccountDescription == null) {
        break missingId;
      }

      id = R.id.confirmSyncStatusTitle;
      TextView confirmSyncStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmSyncStatusTitle == null) {
        break missingId;
      }

      id = R.id.confirmWaitingForAccountConfirmation;
      TextView confirmWaitingForAccountConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (confirmWaitingForAccountConfirmation == null) {
        break missingId;
      }

      id = R.id.dismissButton;
      Button dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.purchasesWillSync;
      TextView purchasesWillSync = ViewBindings.findChildViewById(rootView, id);
      if (purchasesWillSync == null) {
        break missingId;
      }

      id = R.id.resendEmailButton;
      Button resendEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (resendEmailButton == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new AccountContentAccountDetailsSubmittedBinding((ConstraintLayout) rootView,
          accountIntro, accountTitle, confirmAccountDescription, confirmSyncStatusTitle,
          confirmWaitingForAccountConfirmation, dismissButton, purchasesWillSync, resendEmailButton,
          spacer);
    }
    // getResourceName yields the package-qualified form, for example
    // "com.dalvavel.concepts:id/spacer", which the exception message includes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
