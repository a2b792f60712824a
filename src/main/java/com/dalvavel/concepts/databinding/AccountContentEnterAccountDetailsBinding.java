/*
 * Binds the account_content_enter_account_details layout, whose root is a ConstraintLayout, to
 * typed references for twenty-one children. These are twelve text views, a plain EditText, a
 * Material TextInputEditText and a TextInputLayout, a CheckBox, a RecyclerView, a LinearLayout, a
 * ProgressBar, a Button and a ConstraintLayout Barrier. inflate creates the layout, optionally
 * adds it to a parent and hands the root to bind. bind resolves every child by id. It returns a
 * binding only when all twenty-one are found; otherwise it throws NullPointerException naming the
 * first missing id.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dalvavel.concepts.R;

public final class AccountContentEnterAccountDetailsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView accountTitle;

  public final TextView enterAccountDetailsErrorMessage;

  public final TextView enterNameTitle;

  public final TextView enterPassword;

  public final TextView forgotYourPassword;

  /**
   * A RecyclerView shows no rows until an adapter and a layout manager are set, and this binding
   * sets neither.
   */
  public final RecyclerView interestsList;

  public final TextView interestsMessage;

  /**
   * Found by its own id, independently of interestsList and the interests text views, so each must
   * exist separately for bind to succeed.
   */
  public final LinearLayout interestsSection;

  public final TextView interestsTitle;

  public final TextView newsletterDescription;

  public final TextView newsletterSignupTitle;

  public final TextView newsletterTerms;

  public final TextView passwordDescription;

  /**
   * Bound separately from passwordFieldLayout. TextInputEditText holds the typed text, while error
   * and hint display are methods of TextInputLayout.
   */
  public final TextInputEditText passwordField;

  public final TextInputLayout passwordFieldLayout;

  /**
   * A Barrier is a ConstraintLayout helper that positions itself at the edge of the views it
   * references. It draws nothing, but bind still requires it.
   */
  public final Barrier signUpInBarrier;

  public final TextView signUpInIntro;

  public final ProgressBar signUpInSpinner;

  public final Button signUpInSubmit;

  /**
   * A plain EditText, unlike passwordField, so it has no TextInputLayout counterpart in this
   * binding.
   */
  public final EditText signUpNameField;

  public final CheckBox signUpNewsletter;

  /**
   * Private. bind is the only caller and passes every view non-null, in the same order as the
   * fields.
   */
  private AccountContentEnterAccountDetailsBinding(ConstraintLayout rootView,
      TextView accountTitle, TextView enterAccountDetailsErrorMessage,
      TextView enterNameTitle, TextView enterPassword,
      TextView forgotYourPassword, RecyclerView interestsList,
      TextView interestsMessage, LinearLayout interestsSection,
      TextView interestsTitle, TextView newsletterDescription,
      TextView newsletterSignupTitle, TextView newsletterTerms,
      TextView passwordDescription, TextInputEditText passwordField,
      TextInputLayout passwordFieldLayout, Barrier signUpInBarrier,
      TextView signUpInIntro, ProgressBar signUpInSpinner,
      Button signUpInSubmit, EditText signUpNameField,
      CheckBox signUpNewsletter) {
    this.rootView = rootView;
    this.accountTitle = accountTitle;
    this.enterAccountDetailsErrorMessage = enterAccountDetailsErrorMessage;
    this.enterNameTitle = enterNameTitle;
    this.enterPassword = enterPassword;
    this.forgotYourPassword = forgotYourPassword;
    this.interestsList = interestsList;
    this.interestsMessage = interestsMessage;
    this.interestsSection = interestsSection;
    this.interestsTitle = interestsTitle;
    this.newsletterDescription = newsletterDescription;
    this.newsletterSignupTitle = newsletterSignupTitle;
    this.newsletterTerms = newsletterTerms;
    this.passwordDescription = passwordDescription;
    this.passwordField = passwordField;
    this.passwordFieldLayout = passwordFieldLayout;
    this.signUpInBarrier = signUpInBarrier;
    this.signUpInIntro = signUpInIntro;
    this.signUpInSpinner = signUpInSpinner;
    this.signUpInSubmit = signUpInSubmit;
    this.signUpNameField = signUpNameField;
    this.signUpNewsletter = signUpNewsletter;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AccountContentEnterAccountDetailsBinding inflate(
      LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  public static AccountContentEnterAccountDetailsBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout parameters here. The view is attached by
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.account_content_enter_account_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AccountContentEnterAccountDetailsBinding bind(View rootView) {
    int id;
    // id is overwritten before each lookup, so a break leaves it naming the view that failed.
    // Lookups run in alphabetical id order. If passwordField and signUpNameField are both missing,
    // only passwordField is reported, and the next missing id surfaces only once that view is
    // present.
    missingId: {
      id = R.id.accountTitle;
      TextView accountTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountTitle == null) {
        break missingId;
      }

      id = R.id.enterAccountDetailsErrorMessage;
      TextView enterAccountDetailsErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (enterAccountDetailsErrorMessage == null) {
        break missingId;
      }

      id = R.id.enterNameTitle;
      TextView enterNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (enterNameTitle == null) {
        break missingId;
      }

      id = R.id.enterPassword;
      TextView enterPassword = ViewBindings.findChildViewById(rootView, id);
      if (enterPassword == null) {
        break missingId;
      }

      id = R.id.forgotYourPassword;
      TextView forgotYourPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotYourPassword == null) {
        break missingId;
      }

      id = R.id.interestsList;
      RecyclerView interestsList = ViewBindings.findChildViewById(rootView, id);
      if (interestsList == null) {
        break missingId;
      }

      id = R.id.interestsMessage;
      TextView interestsMessage = ViewBindings.findChildViewById(rootView, id);
      if (interestsMessage == null) {
        break missingId;
      }

      id = R.id.interestsSection;
      LinearLayout interestsSection = ViewBindings.findChildViewById(rootView, id);
      if (interestsSection == null) {
        break missingId;
      }

      id = R.id.interestsTitle;
      TextView interestsTitle = ViewBindings.findChildViewById(rootView, id);
      if (interestsTitle == null) {
        break missingId;
      }

      id = R.id.newsletterDescription;
      TextView newsletterDescription = ViewBindings.findChildViewById(rootView, id);
      if (newsletterDescription == null) {
        break missingId;
      }

      id = R.id.newsletterSignupTitle;
      TextView newsletterSignupTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsletterSignupTitle == null) {
        break missingId;
      }

      id = R.id.newsletterTerms;
      TextView newsletterTerms = ViewBindings.findChildViewById(rootView, id);
      if (newsletterTerms == null) {
        break missingId;
      }

      id = R.id.passwordDescription;
      TextView passwordDescription = ViewBindings.findChildViewById(rootView, id);
      if (passwordDescription == null) {
        break missingId;
      }

      id = R.id.passwordField;
      TextInputEditText passwordField = ViewBindings.findChildViewById(rootView, id);
      if (passwordField == null) {
        break missingId;
      }

      id = R.id.passwordFieldLayout;
      TextInputLayout passwordFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordFieldLayout == null) {
        break missingId;
      }

      id = R.id.signUpInBarrier;
      Barrier signUpInBarrier = ViewBindings.findChildViewById(rootView, id);
      if (signUpInBarrier == null) {
        break missingId;
      }

      id = R.id.signUpInIntro;
      TextView signUpInIntro = ViewBindings.findChildViewById(rootView, id);
      if (signUpInIntro == null) {
        break missingId;
      }

      id = R.id.signUpInSpinner;
      ProgressBar signUpInSpinner = ViewBindings.findChildViewById(rootView, id);
      if (signUpInSpinner == null) {
        break missingId;
      }

      id = R.id.signUpInSubmit;
      Button signUpInSubmit = ViewBindings.findChildViewById(rootView, id);
      if (signUpInSubmit == null) {
        break missingId;
      }

      id = R.id.signUpNameField;
      EditText signUpNameField = ViewBindings.findChildViewById(rootView, id);
      if (signUpNameField == null) {
        break missingId;
      }

      id = R.id.signUpNewsletter;
      CheckBox signUpNewsletter = ViewBindings.findChildViewById(rootView, id);
      // signUpNewsletter is the last lookup, so getting past this check means every required view
      // was found.
      if (signUpNewsletter == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeed. The root cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new AccountContentEnterAccountDetailsBinding((ConstraintLayout) rootView,
          accountTitle, enterAccountDetailsErrorMessage, enterNameTitle, enterPassword,
          forgotYourPassword, interestsList, interestsMessage, interestsSection, interestsTitle,
          newsletterDescription, newsletterSignupTitle, newsletterTerms, passwordDescription,
          passwordField, passwordFieldLayout, signUpInBarrier, signUpInIntro, signUpInSpinner,
          signUpInSubmit, signUpNameField, signUpNewsletter);
    }
    // Turns the numeric id into its resource name for the message. getResourceName throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
