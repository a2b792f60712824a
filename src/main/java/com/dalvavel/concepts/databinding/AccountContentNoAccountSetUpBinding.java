/*
 * Binds the account_content_no_account_set_up layout, whose root is a ConstraintLayout, to
 * fourteen typed public fields. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up each required descendant by id in field order and calls the private
 * constructor only when all of them are found; otherwise it throws, naming the first absent id.
 * Callers then use the fields for single views and getRoot for the whole tree.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvavel.concepts.R;

/**
 * Built only through bind, because the constructor is private, so every field of an existing
 * instance is non-null.
 */
public final class AccountContentNoAccountSetUpBinding implements ViewBinding {
  /**
   * bind casts to ConstraintLayout only after all lookups succeed, so a layout with another root
   * type passes the id checks and then fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountIntro;

  @NonNull
  public final TextView accountStatusSummary;

  @NonNull
  public final TextView accountTitle;

  @NonNull
  public final TextView agreeToTerms;

  /**
   * Typed as plain View, so bind accepts any view class under this id; callers must cast to use
   * anything beyond View methods.
   */
  @NonNull
  public final View break1;

  @NonNull
  public final View break2;

  @NonNull
  public final TextView logInErrorMessage;

  @NonNull
  public final Button logInSignInAppleButton;

  @NonNull
  public final Button logInSignInButton;

  @NonNull
  public final Button logInSignInGoogleButton;

  @NonNull
  public final Barrier signInBarrier;

  @NonNull
  public final ProgressBar signInProgress;

  @NonNull
  public final TextView useYourEmail;

  @NonNull
  public final EditText usernameField;

  private AccountContentNoAccountSetUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountIntro, @NonNull TextView accountStatusSummary,
      @NonNull TextView accountTitle, @NonNull TextView agreeToTerms, @NonNull View break1,
      @NonNull View break2, @NonNull TextView logInErrorMessage,
      @NonNull Button logInSignInAppleButton, @NonNull Button logInSignInButton,
      @NonNull Button logInSignInGoogleButton, @NonNull Barrier signInBarrier,
      @NonNull ProgressBar signInProgress, @NonNull TextView useYourEmail,
      @NonNull EditText usernameField) {
    this.rootView = rootView;
    this.accountIntro = accountIntro;
    this.accountStatusSummary = accountStatusSummary;
    this.accountTitle = accountTitle;
    this.agreeToTerms = agreeToTerms;
    this.break1 = break1;
    this.break2 = break2;
    this.logInErrorMessage = logInErrorMessage;
    this.logInSignInAppleButton = logInSignInAppleButton;
    this.logInSignInButton = logInSignInButton;
    this.logInSignInGoogleButton = logInSignInGoogleButton;
    this.signInBarrier = signInBarrier;
    this.signInProgress = signInProgress;
    this.useYourEmail = useYourEmail;
    this.usernameField = usernameField;
  }

  /**
   * Covariant override: ViewBinding declares View, and this returns the ConstraintLayout given to
   * bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's layout_ attributes produce no layout params, and the tree stays
   * detached until the caller adds it.
   */
  @NonNull
  public static AccountContentNoAccountSetUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false so parent only supplies layout params, then attaches by hand. A
   * true attachToParent therefore needs a non-null parent, since addView is called on it. The
   * binding is returned, not the parent.
   */
  @NonNull
  public static AccountContentNoAccountSetUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.account_content_no_account_set_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing id throws while the root is already attached to
    // parent.
    return bind(root);
  }

  /**
   * Expects the layout root itself, since findChildViewById searches below it. Each result is cast
   * to its local's type, so a view with the right id but the wrong class throws ClassCastException
   * rather than the missing-view error.
   */
  @NonNull
  public static AccountContentNoAccountSetUpBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // When several views are absent, only the first in this order is reported, because the block
    // is left at the first null.
    missingId: {
      id = R.id.accountIntro;
      TextView accountIntro = ViewBindings.findChildViewById(rootView, id);
      if (accountIntro == null) {
        break missingId;
      }

      id = R.id.accountStatusSummary;
      TextView accountStatusSummary = ViewBindings.findChildViewById(rootView, id);
      if (accountStatusSummary == null) {
        break missingId;
      }

      id = R.id.accountTitle;
      TextView accountTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountTitle == null) {
        break missingId;
      }

      id = R.id.agreeToTerms;
      TextView agreeToTerms = ViewBindings.findChildViewById(rootView, id);
      if (agreeToTerms == null) {
        break missingId;
      }

      id = R.id.break1;
      View break1 = ViewBindings.findChildViewById(rootView, id);
      if (break1 == null) {
        break missingId;
      }

      id = R.id.break2;
      View break2 = ViewBindings.findChildViewById(rootView, id);
      if (break2 == null) {
        break missingId;
      }

      id = R.id.logInErrorMessage;
      TextView logInErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (logInErrorMessage == null) {
        break missingId;
      }

      id = R.id.logInSignInAppleButton;
      Button logInSignInAppleButton = ViewBindings.findChildViewById(rootView, id);
      if (logInSignInAppleButton == null) {
        break missingId;
      }

      id = R.id.logInSignInButton;
      Button logInSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (logInSignInButton == null) {
        break missingId;
      }

      id = R.id.logInSignInGoogleButton;
      Button logInSignInGoogleButton = ViewBindings.findChildViewById(rootView, id);
      if (logInSignInGoogleButton == null) {
        break missingId;
      }

      id = R.id.signInBarrier;
      Barrier signInBarrier = ViewBindings.findChildViewById(rootView, id);
      if (signInBarrier == null) {
        break missingId;
      }

      id = R.id.signInProgress;
      ProgressBar signInProgress = ViewBindings.findChildViewById(rootView, id);
      if (signInProgress == null) {
        break missingId;
      }

      id = R.id.useYourEmail;
      TextView useYourEmail = ViewBindings.findChildViewById(rootView, id);
      if (useYourEmail == null) {
        break missingId;
      }

      id = R.id.usernameField;
      EditText usernameField = ViewBindings.findChildViewById(rootView, id);
      if (usernameField == null) {
        break missingId;
      }

      return new AccountContentNoAccountSetUpBinding((ConstraintLayout) rootView, accountIntro,
          accountStatusSummary, accountTitle, agreeToTerms, break1, break2, logInErrorMessage,
          logInSignInAppleButton, logInSignInButton, logInSignInGoogleButton, signInBarrier,
          signInProgress, useYourEmail, usernameField);
    }
    // id keeps the last value assigned. For example, if only usernameField is absent, thirteen
    // lookups pass, id is R.id.usernameField, and the message ends in the resource name for
    // id/usernameField.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
