/*
 * Binds the account_content_signedin layout, whose root is a ConstraintLayout, to 44 typed public
 * fields. Either inflate overload builds the tree and passes its root to bind. bind looks each id
 * up below the root in field order and leaves its labelled block at the first null, throwing with
 * that id's resource name; otherwise it passes every view to the private constructor.
 * ViewBindings.findChildViewById walks the whole subtree, so views at any depth are bound
 * directly, whatever container holds them.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.view.TouchInterceptorFrameLayout;

/**
 * An instance exists only after bind has found all 44 views, because the constructor is private,
 * so no field is ever null on a live binding.
 */
public final class AccountContentSignedinBinding implements ViewBinding {
  /**
   * Set from the view given to bind and cast to ConstraintLayout only after every lookup succeeds.
   * A different root class passes the id checks and then fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountTitle;

  @NonNull
  public final TextView addPassword;

  @NonNull
  public final TextView appleConnect;

  @NonNull
  public final TextView appleConnectedDisconnected;

  @NonNull
  public final TextView appleConnectedDisconnectedLabel;

  @NonNull
  public final TextView appleDisconnect;

  /**
   * Typed as LinearLayout, so changing this container's class in the layout makes bind fail with
   * ClassCastException at its lookup. The same holds for the other section fields.
   */
  @NonNull
  public final LinearLayout appleSection;

  /**
   * Plain View type: bind accepts any view class under this id, and callers need a cast to use
   * anything past View methods.
   */
  @NonNull
  public final View break1;

  @NonNull
  public final TextView changePassword;

  @NonNull
  public final TextView dangerousMessage;

  @NonNull
  public final TextView dangerousTitle;

  /**
   * Editable field; its text is read and set through this reference, and the binding keeps no copy
   * of the value.
   */
  @NonNull
  public final EditText emailField;

  @NonNull
  public final LinearLayout emailSection;

  @NonNull
  public final TextView emailTitle;

  @NonNull
  public final TextView emailVerified;

  @NonNull
  public final TextView emailVerifiedLabel;

  /**
   * A CheckBox, so callers get checked-state methods directly; any other class under this id fails
   * the cast in bind.
   */
  @NonNull
  public final CheckBox getNewsletter;

  @NonNull
  public final TextView googleConnect;

  @NonNull
  public final TextView googleConnectedDisconnected;

  @NonNull
  public final TextView googleConnectedDisconnectedLabel;

  @NonNull
  public final TextView googleDisconnect;

  @NonNull
  public final LinearLayout googleSection;

  /**
   * bind only finds this RecyclerView and sets no adapter or layout manager, so that work falls to
   * the code using the binding.
   */
  @NonNull
  public final RecyclerView interestsList;

  @NonNull
  public final LinearLayout interestsSection;

  @NonNull
  public final TextView interestsTitle;

  @NonNull
  public final TextView loginsTitle;

  @NonNull
  public final EditText nameField;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final TextView newsletterSignedInTerms;

  @NonNull
  public final TextView newsletterSummary;

  @NonNull
  public final TextView newsletterTitle;

  @NonNull
  public final TextView purchasesMessage;

  @NonNull
  public final LinearLayout purchasesSection;

  @NonNull
  public final TextView purchasesTitle;

  @NonNull
  public final TextView resendVerificationEmail;

  /**
   * Button type; the binding attaches no listener, so click handling is wired by whoever holds it.
   */
  @NonNull
  public final Button signOut;

  /**
   * Held as a Barrier field, so its referenced ids and type can be read or changed at runtime
   * through the binding.
   */
  @NonNull
  public final Barrier signedInBarrier;

  @NonNull
  public final TextView signedInErrorMessage;

  @NonNull
  public final TextView syncStatus;

  /**
   * Plain View like break1 and whiteHeading, so any view class under this id is accepted.
   */
  @NonNull
  public final View syncStatusIcon;

  @NonNull
  public final TextView syncStatusSummary;

  @NonNull
  public final TextView syncStatusTitle;

  /**
   * Typed as the app's TouchInterceptorFrameLayout, so the view under this id must be that class
   * or a subclass, or bind throws ClassCastException at this lookup.
   */
  @NonNull
  public final TouchInterceptorFrameLayout touchInterceptor;

  @NonNull
  public final View whiteHeading;

  /**
   * Parameters are positional and many share the TextView type, so swapping two of them in bind's
   * call still compiles and binds the wrong views. Adding a view means adding a field, a
   * parameter, an assignment and a lookup, all kept in matching order.
   */
  private AccountContentSignedinBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountTitle, @NonNull TextView addPassword, @NonNull TextView appleConnect,
      @NonNull TextView appleConnectedDisconnected,
      @NonNull TextView appleConnectedDisconnectedLabel, @NonNull TextView appleDisconnect,
      @NonNull LinearLayout appleSection, @NonNull View break1, @NonNull TextView changePassword,
      @NonNull TextView dangerousMessage, @NonNull TextView dangerousTitle,
      @NonNull EditText emailField, @NonNull LinearLayout emailSection,
      @NonNull TextView emailTitle, @NonNull TextView emailVerified,
      @NonNull TextView emailVerifiedLabel, @NonNull CheckBox getNewsletter,
      @NonNull TextView googleConnect, @NonNull TextView googleConnectedDisconnected,
      @NonNull TextView googleConnectedDisconnectedLabel, @NonNull TextView googleDisconnect,
      @NonNull LinearLayout googleSection, @NonNull RecyclerView interestsList,
      @NonNull LinearLayout interestsSection, @NonNull TextView interestsTitle,
      @NonNull TextView loginsTitle, @NonNull EditText nameField, @NonNull TextView nameTitle,
      @NonNull TextView newsletterSignedInTerms, @NonNull TextView newsletterSummary,
      @NonNull TextView newsletterTitle, @NonNull TextView purchasesMessage,
      @NonNull LinearLayout purchasesSection, @NonNull TextView purchasesTitle,
      @NonNull TextView resendVerificationEmail, @NonNull Button signOut,
      @NonNull Barrier signedInBarrier, @NonNull TextView signedInErrorMessage,
      @NonNull TextView syncStatus, @NonNull View syncStatusIcon,
      @NonNull TextView syncStatusSummary, @NonNull TextView syncStatusTitle,
      @NonNull TouchInterceptorFrameLayout touchInterceptor, @NonNull View whiteHeading) {
    // Only stores references; every check has already run in bind.
    this.rootView = rootView;
    this.accountTitle = accountTitle;
    this.addPassword = addPassword;
    this.appleConnect = appleConnect;
    this.appleConnectedDisconnected = appleConnectedDisconnected;
    this.appleConnectedDisconnectedLabel = appleConnectedDisconnectedLabel;
    this.appleDisconnect = appleDisconnect;
    this.appleSection = appleSection;
    this.break1 = break1;
    this.changePassword = changePassword;
    this.dangerousMessage = dangerousMessage;
    this.dangerousTitle = dangerousTitle;
    this.emailField = emailField;
    this.emailSection = emailSection;
    this.emailTitle = emailTitle;
    this.emailVerified = emailVerified;
    this.emailVerifiedLabel = emailVerifiedLabel;
    this.getNewsletter = getNewsletter;
    this.googleConnect = googleConnect;
    this.googleConnectedDisconnected = googleConnectedDisconnected;
    this.googleConnectedDisconnectedLabel = googleConnectedDisconnectedLabel;
    this.googleDisconnect = googleDisconnect;
    this.googleSection = googleSection;
    this.interestsList = interestsList;
    this.interestsSection = interestsSection;
    this.interestsTitle = interestsTitle;
    this.loginsTitle = loginsTitle;
    this.nameField = nameField;
    this.nameTitle = nameTitle;
    this.newsletterSignedInTerms = newsletterSignedInTerms;
    this.newsletterSummary = newsletterSummary;
    this.newsletterTitle = newsletterTitle;
    this.purchasesMessage = purchasesMessage;
    this.purchasesSection = purchasesSection;
    this.purchasesTitle = purchasesTitle;
    this.resendVerificationEmail = resendVerificationEmail;
    this.signOut = signOut;
    this.signedInBarrier = signedInBarrier;
    this.signedInErrorMessage = signedInErrorMessage;
    this.syncStatus = syncStatus;
    this.syncStatusIcon = syncStatusIcon;
    this.syncStatusSummary = syncStatusSummary;
    this.syncStatusTitle = syncStatusTitle;
    this.touchInterceptor = touchInterceptor;
    this.whiteHeading = whiteHeading;
  }

  /**
   * Covariant override of ViewBinding.getRoot, returning the ConstraintLayout given to bind rather
   * than a plain View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's layout_ attributes yield no layout params, and the tree stays
   * detached until the caller adds getRoot somewhere.
   */
  @NonNull
  public static AccountContentSignedinBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so it never reaches the addView path.
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach false so parent supplies only layout params, then calls addView
   * itself. When attachToParent is true the parent must be non-null. The binding is returned
   * either way.
   */
  @NonNull
  public static AccountContentSignedinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's ids must match the R.id constants that bind looks up.
    View root = inflater.inflate(R.layout.account_content_signedin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing id throws while the root is already attached to
    // parent.
    return bind(root);
  }

  /**
   * Pass the layout's root itself; findChildViewById looks only below it. Each found view is cast
   * to its local's declared type, so a matching id on the wrong class throws ClassCastException,
   * not the missing-view error.
   */
  @NonNull
  public static AccountContentSignedinBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Each of the 44 lookups searches the tree from rootView again, in field order. When several
    // views are absent, only the first in this order is reported.
    missingId: {
      // First lookup: if accountTitle is absent, id is R.id.accountTitle at the break, and no
      // later view is checked.
      id = R.id.accountTitle;
      TextView accountTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountTitle == null) {
        break missingId;
      }

      id = R.id.addPassword;
      TextView addPassword = ViewBindings.findChildViewById(rootView, id);
      if (addPassword == null) {
        break missingId;
      }

      id = R.id.appleConnect;
      TextView appleConnect = ViewBindings.findChildViewById(rootView, id);
      if (appleConnect == null) {
        break missingId;
      }

      id = R.id.appleConnectedDisconnected;
      TextView appleConnectedDisconnected = ViewBindings.findChildViewById(rootView, id);
      if (appleConnectedDisconnected == null) {
        break missingId;
      }

      id = R.id.appleConnectedDisconnectedLabel;
      TextView appleConnectedDisconnectedLabel = ViewBindings.findChildViewById(rootView, id);
      if (appleConnectedDisconnectedLabel == null) {
        break missingId;
      }

      id = R.id.appleDisconnect;
      TextView appleDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (appleDisconnect == null) {
        break missingId;
      }

      id = R.id.appleSection;
      LinearLayout appleSection = ViewBindings.findChildViewById(rootView, id);
      if (appleSection == null) {
        break missingId;
      }

      id = R.id.break1;
      View break1 = ViewBindings.findChildViewById(rootView, id);
      if (break1 == null) {
        break missingId;
      }

      id = R.id.changePassword;
      TextView changePassword = ViewBindings.findChildViewById(rootView, id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.dangerousMessage;
      TextView dangerousMessage = ViewBindings.findChildViewById(rootView, id);
      if (dangerousMessage == null) {
        break missingId;
      }

      id = R.id.dangerousTitle;
      TextView dangerousTitle = ViewBindings.findChildViewById(rootView, id);
      if (dangerousTitle == null) {
        break missingId;
      }

      // EditText, not TextView: a plain TextView with this id throws ClassCastException here even
      // though it is present.
      id = R.id.emailField;
      EditText emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.emailSection;
      LinearLayout emailSection = ViewBindings.findChildViewById(rootView, id);
      if (emailSection == null) {
        break missingId;
      }

      id = R.id.emailTitle;
      TextView emailTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailTitle == null) {
        break missingId;
      }

      id = R.id.emailVerified;
      TextView emailVerified = ViewBindings.findChildViewById(rootView, id);
      if (emailVerified == null) {
        break missingId;
      }

      id = R.id.emailVerifiedLabel;
      TextView emailVerifiedLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailVerifiedLabel == null) {
        break missingId;
      }

      // Placement follows the alphabetical field order, so it says nothing about where the view
      // sits in the layout.
      id = R.id.getNewsletter;
      CheckBox getNewsletter = ViewBindings.findChildViewById(rootView, id);
      if (getNewsletter == null) {
        break missingId;
      }

      id = R.id.googleConnect;
      TextView googleConnect = ViewBindings.findChildViewById(rootView, id);
      if (googleConnect == null) {
        break missingId;
      }

      id = R.id.googleConnectedDisconnected;
      TextView googleConnectedDisconnected = ViewBindings.findChildViewById(rootView, id);
      if (googleConnectedDisconnected == null) {
        break missingId;
      }

      id = R.id.googleConnectedDisconnectedLabel;
      TextView googleConnectedDisconnectedLabel = ViewBindings.findChildViewById(rootView, id);
      if (googleConnectedDisconnectedLabel == null) {
        break missingId;
      }

      id = R.id.googleDisconnect;
      TextView googleDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (googleDisconnect == null) {
        break missingId;
      }

      id = R.id.googleSection;
      LinearLayout googleSection = ViewBindings.findChildViewById(rootView, id);
      if (googleSection == null) {
        break missingId;
      }

      id = R.id.interestsList;
      RecyclerView interestsList = ViewBindings.findChildViewById(rootView, id);
      if (interestsList == null) {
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

      id = R.id.loginsTitle;
      TextView loginsTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginsTitle == null) {
        break missingId;
      }

      id = R.id.nameField;
      EditText nameField = ViewBindings.findChildViewById(rootView, id);
      if (nameField == null) {
        break missingId;
      }

      id = R.id.nameTitle;
      TextView nameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.newsletterSignedInTerms;
      TextView newsletterSignedInTerms = ViewBindings.findChildViewById(rootView, id);
      if (newsletterSignedInTerms == null) {
        break missingId;
      }

      id = R.id.newsletterSummary;
      TextView newsletterSummary = ViewBindings.findChildViewById(rootView, id);
      if (newsletterSummary == null) {
        break missingId;
      }

      id = R.id.newsletterTitle;
      TextView newsletterTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsletterTitle == null) {
        break missingId;
      }

      id = R.id.purchasesMessage;
      TextView purchasesMessage = ViewBindings.findChildViewById(rootView, id);
      if (purchasesMessage == null) {
        break missingId;
      }

      id = R.id.purchasesSection;
      LinearLayout purchasesSection = ViewBindings.findChildViewById(rootView, id);
      if (purchasesSection == null) {
        break missingId;
      }

      id = R.id.purchasesTitle;
      TextView purchasesTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchasesTitle == null) {
        break missingId;
      }

      id = R.id.resendVerificationEmail;
      TextView resendVerificationEmail = ViewBindings.findChildViewById(rootView, id);
      if (resendVerificationEmail == null) {
        break missingId;
      }

      id = R.id.signOut;
      Button signOut = ViewBindings.findChildViewById(rootView, id);
      if (signOut == null) {
        break missingId;
      }

      // Barrier is a ConstraintHelper, which is a View, so the search finds it like any other
      // descendant.
      id = R.id.signedInBarrier;
      Barrier signedInBarrier = ViewBindings.findChildViewById(rootView, id);
      if (signedInBarrier == null) {
        break missingId;
      }

      id = R.id.signedInErrorMessage;
      TextView signedInErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (signedInErrorMessage == null) {
        break missingId;
      }

      id = R.id.syncStatus;
      TextView syncStatus = ViewBindings.findChildViewById(rootView, id);
      if (syncStatus == null) {
        break missingId;
      }

      // Declared as View, so this lookup fails only when the id is absent, never on the view's
      // class.
      id = R.id.syncStatusIcon;
      View syncStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (syncStatusIcon == null) {
        break missingId;
      }

      id = R.id.syncStatusSummary;
      TextView syncStatusSummary = ViewBindings.findChildViewById(rootView, id);
      if (syncStatusSummary == null) {
        break missingId;
      }

      id = R.id.syncStatusTitle;
      TextView syncStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (syncStatusTitle == null) {
        break missingId;
      }

      id = R.id.touchInterceptor;
      TouchInterceptorFrameLayout touchInterceptor = ViewBindings.findChildViewById(rootView, id);
      if (touchInterceptor == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor call below means all 44 views were found.
      id = R.id.whiteHeading;
      View whiteHeading = ViewBindings.findChildViewById(rootView, id);
      if (whiteHeading == null) {
        break missingId;
      }

      // The ConstraintLayout cast here is the only check on rootView's own class, and it runs
      // after every child lookup.
      return new AccountContentSignedinBinding((ConstraintLayout) rootView, accountTitle, addPassword,
          appleConnect, appleConnectedDisconnected, appleConnectedDisconnectedLabel, appleDisconnect,
          appleSection, break1, changePassword, dangerousMessage, dangerousTitle, emailField,
          emailSection, emailTitle, emailVerified, emailVerifiedLabel, getNewsletter, googleConnect,
          googleConnectedDisconnected, googleConnectedDisconnectedLabel, googleDisconnect,
          googleSection, interestsList, interestsSection, interestsTitle, loginsTitle, nameField,
          nameTitle, newsletterSignedInTerms, newsletterSummary, newsletterTitle, purchasesMessage,
          purchasesSection, purchasesTitle, resendVerificationEmail, signOut, signedInBarrier,
          signedInErrorMessage, syncStatus, syncStatusIcon, syncStatusSummary, syncStatusTitle,
          touchInterceptor, whiteHeading);
    }
    // id holds the value of the failed lookup. For example, if every view but whiteHeading is
    // found, 43 lookups pass, id is R.id.whiteHeading, and the message names id/whiteHeading.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so this throw fires exactly when a required view was null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
