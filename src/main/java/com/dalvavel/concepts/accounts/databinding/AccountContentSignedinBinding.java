/*
 * Gives typed access to the views of the signed-in account layout, so callers do not look each one
 * up by id. inflate builds R.layout.account_content_signedin, adds it to a parent when asked, and
 * passes the root to bind. bind looks up each required view by id under that root in field order.
 * It stops at the first one that comes back null and reports that id's resource name; when every
 * view is found, it hands all of them to the private constructor. The resulting object keeps the
 * references in final fields and exposes the root through getRoot and getRootView.
 */
package com.dalvavel.concepts.accounts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvavel.concepts.accounts.R;
import com.dalvavel.concepts.accounts.view.EmailConfirmBanner;
import com.dalvavel.concepts.accounts.view.GeneralInfoBanner;
import com.dalvavel.concepts.accounts.view.QuestionnaireBanner;
import com.dalvavel.concepts.accounts.view.SignInBanner;
import com.dalvavel.concepts.accounts.view.SyncStatusView;
import com.dalvavel.concepts.view.TouchInterceptorFrameLayout;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

/**
 * The constructor is private, so an instance can only come from bind, directly or through inflate;
 * every reference is final and set once there.
 */
public final class AccountContentSignedinBinding {
  /**
   * Each public field holds the view whose R.id entry has the same name, cast in bind to the
   * field's type; if the layout gives that id a view of another type, the cast throws
   * ClassCastException.
   */
  public final TextView accountTitle;

  public final TextView addPassword;

  public final TextView agreeToTerms;

  public final TextView appleConnect;

  public final TextView appleConnectedDisconnected;

  public final TextView appleDisconnect;

  public final LinearLayout appleSection;

  /**
   * The Barrier is looked up and checked like the visible views, so taking it out of the layout
   * makes bind report it as missing.
   */
  public final Barrier bannersBarrier;

  public final TextView changePassword;

  /**
   * Fields typed with this module's own view classes require the layout to declare exactly those
   * classes, or subclasses of them, for the matching ids; otherwise the casts in bind fail.
   */
  public final EmailConfirmBanner confirmEmailBanner;

  public final ImageView connectAppleIcon;

  public final ImageView connectGoogleIcon;

  public final TextView dangerousMessage;

  public final TextView dangerousTitle;

  public final TextView deleteAccountButton;

  public final EditText emailField;

  public final ImageView emailIcon;

  public final LinearLayout emailSection;

  public final TextView emailVerified;

  public final TextView googleConnect;

  public final TextView googleConnectedDisconnected;

  public final TextView googleDisconnect;

  public final LinearLayout googleSection;

  public final TextView interestsButton;

  public final TextView interestsMessage;

  public final TextView interestsQuestionsTime;

  public final LinearLayout interestsSection;

  public final TextView interestsTitle;

  public final TextView legalIntro;

  public final TextView loginsTitle;

  public final EditText nameField;

  public final TextView newsletterDescription;

  /**
   * This is the androidx SwitchCompat, which is unrelated to the framework android.widget.Switch,
   * so a layout that declares a framework Switch for this id fails the cast in bind.
   */
  public final SwitchCompat newsletterSwitch;

  public final TextView newsletterTitle;

  public final ImageView passwordIcon;

  public final LinearLayout passwordSection;

  public final TextView privacyPolicy;

  public final TextView purchasesButton;

  public final TextView purchasesMessage;

  public final LinearLayout purchasesSection;

  public final TextView purchasesTitle;

  public final QuestionnaireBanner questionnaireBanner;

  public final TextView resendVerificationEmail;

  public final TextView resendVerificationEmailSent;

  public final SignInBanner signInBanner;

  public final Button signOut;

  public final GeneralInfoBanner signedInMessage;

  public final SyncStatusView syncStatusView;

  public final TextView termsOfService;

  public final TouchInterceptorFrameLayout touchInterceptor;

  /**
   * Typed as ConstraintLayout because bind casts the root it receives to that class before
   * constructing; getRootView returns the same object as a plain View.
   */
  private final ConstraintLayout rootView;

  /**
   * All arguments are positional and many share the type TextView, so the parameter order here
   * must match the argument order in bind exactly; a swap compiles silently and binds the wrong
   * view to a field.
   */
  private AccountContentSignedinBinding(ConstraintLayout rootView,
      TextView accountTitle, TextView addPassword, TextView agreeToTerms,
      TextView appleConnect, TextView appleConnectedDisconnected,
      TextView appleDisconnect, LinearLayout appleSection,
      Barrier bannersBarrier, TextView changePassword,
      EmailConfirmBanner confirmEmailBanner, ImageView connectAppleIcon,
      ImageView connectGoogleIcon, TextView dangerousMessage,
      TextView dangerousTitle, TextView deleteAccountButton,
      EditText emailField, ImageView emailIcon, LinearLayout emailSection,
      TextView emailVerified, TextView googleConnect,
      TextView googleConnectedDisconnected, TextView googleDisconnect,
      LinearLayout googleSection, TextView interestsButton,
      TextView interestsMessage, TextView interestsQuestionsTime,
      LinearLayout interestsSection, TextView interestsTitle,
      TextView legalIntro, TextView loginsTitle, EditText nameField,
      TextView newsletterDescription, SwitchCompat newsletterSwitch,
      TextView newsletterTitle, ImageView passwordIcon,
      LinearLayout passwordSection, TextView privacyPolicy,
      TextView purchasesButton, TextView purchasesMessage,
      LinearLayout purchasesSection, TextView purchasesTitle,
      QuestionnaireBanner questionnaireBanner, TextView resendVerificationEmail,
      TextView resendVerificationEmailSent, SignInBanner signInBanner,
      Button signOut, GeneralInfoBanner signedInMessage,
      SyncStatusView syncStatusView, TextView termsOfService,
      TouchInterceptorFrameLayout touchInterceptor) {
    this.rootView = rootView;
    this.accountTitle = accountTitle;
    this.addPassword = addPassword;
    this.agreeToTerms = agreeToTerms;
    this.appleConnect = appleConnect;
    this.appleConnectedDisconnected = appleConnectedDisconnected;
    this.appleDisconnect = appleDisconnect;
    this.appleSection = appleSection;
    this.bannersBarrier = bannersBarrier;
    this.changePassword = changePassword;
    this.confirmEmailBanner = confirmEmailBanner;
    this.connectAppleIcon = connectAppleIcon;
    this.connectGoogleIcon = connectGoogleIcon;
    this.dangerousMessage = dangerousMessage;
    this.dangerousTitle = dangerousTitle;
    this.deleteAccountButton = deleteAccountButton;
    this.emailField = emailField;
    this.emailIcon = emailIcon;
    this.emailSection = emailSection;
    this.emailVerified = emailVerified;
    this.googleConnect = googleConnect;
    this.googleConnectedDisconnected = googleConnectedDisconnected;
    this.googleDisconnect = googleDisconnect;
    this.googleSection = googleSection;
    this.interestsButton = interestsButton;
    this.interestsMessage = interestsMessage;
    this.interestsQuestionsTime = interestsQuestionsTime;
    this.interestsSection = interestsSection;
    this.interestsTitle = interestsTitle;
    this.legalIntro = legalIntro;
    this.loginsTitle = loginsTitle;
    this.nameField = nameField;
    this.newsletterDescription = newsletterDescription;
    this.newsletterSwitch = newsletterSwitch;
    this.newsletterTitle = newsletterTitle;
    this.passwordIcon = passwordIcon;
    this.passwordSection = passwordSection;
    this.privacyPolicy = privacyPolicy;
    this.purchasesButton = purchasesButton;
    this.purchasesMessage = purchasesMessage;
    this.purchasesSection = purchasesSection;
    this.purchasesTitle = purchasesTitle;
    this.questionnaireBanner = questionnaireBanner;
    this.resendVerificationEmail = resendVerificationEmail;
    this.resendVerificationEmailSent = resendVerificationEmailSent;
    this.signInBanner = signInBanner;
    this.signOut = signOut;
    this.signedInMessage = signedInMessage;
    this.syncStatusView = syncStatusView;
    this.termsOfService = termsOfService;
    this.touchInterceptor = touchInterceptor;
  }

  /**
   * Returns the root handed to bind; after inflate(inflater) or inflate with attachToParent false,
   * nothing has added it to a hierarchy yet, so the caller must do that.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated root gets no layout params from a parent and
   * is not attached anywhere.
   */
  public static AccountContentSignedinBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; with true and a null parent, the
   * addView call below throws NullPointerException.
   */
  public static AccountContentSignedinBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false and attaching is done by hand afterwards. LayoutInflater then
    // returns the inflated root itself rather than the parent, which bind needs because it casts
    // that root to ConstraintLayout. A non-null parent here still supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.account_content_signedin, parent, false);
    // The root is added only after inflation finishes, so the parent receives the complete tree.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root whether or not it was attached, so the lookups never reach
    // into the parent's other children.
    return bind(root);
  }

  /**
   * Also works on a view tree created elsewhere, as long as the given view is a ConstraintLayout
   * that contains every required id.
   */
  public static AccountContentSignedinBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one ends the search.
    int id;
    // Leaving this labeled block with break skips the constructor call and falls through to the
    // error report. Because id is assigned just before each lookup, at that point it holds the id
    // that failed.
    missingId: {
      // Lookups run in the same order as the fields. The first missing view ends the search, so
      // only one missing id is reported even when several are absent.
      id = R.id.accountTitle;
      TextView accountTitle = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (accountTitle == null) {
        break missingId;
      }

      id = R.id.addPassword;
      TextView addPassword = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (addPassword == null) {
        break missingId;
      }

      id = R.id.agreeToTerms;
      TextView agreeToTerms = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (agreeToTerms == null) {
        break missingId;
      }

      id = R.id.appleConnect;
      TextView appleConnect = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (appleConnect == null) {
        break missingId;
      }

      id = R.id.appleConnectedDisconnected;
      TextView appleConnectedDisconnected = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (appleConnectedDisconnected == null) {
        break missingId;
      }

      id = R.id.appleDisconnect;
      TextView appleDisconnect = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (appleDisconnect == null) {
        break missingId;
      }

      id = R.id.appleSection;
      LinearLayout appleSection = (LinearLayout) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (appleSection == null) {
        break missingId;
      }

      id = R.id.bannersBarrier;
      Barrier bannersBarrier = (Barrier) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (bannersBarrier == null) {
        break missingId;
      }

      id = R.id.changePassword;
      TextView changePassword = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.confirmEmailBanner;
      EmailConfirmBanner confirmEmailBanner = (EmailConfirmBanner) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (confirmEmailBanner == null) {
        break missingId;
      }

      id = R.id.connectAppleIcon;
      ImageView connectAppleIcon = (ImageView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (connectAppleIcon == null) {
        break missingId;
      }

      id = R.id.connectGoogleIcon;
      ImageView connectGoogleIcon = (ImageView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (connectGoogleIcon == null) {
        break missingId;
      }

      id = R.id.dangerousMessage;
      TextView dangerousMessage = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (dangerousMessage == null) {
        break missingId;
      }

      id = R.id.dangerousTitle;
      TextView dangerousTitle = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (dangerousTitle == null) {
        break missingId;
      }

      id = R.id.deleteAccountButton;
      TextView deleteAccountButton = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (deleteAccountButton == null) {
        break missingId;
      }

      id = R.id.emailField;
      EditText emailField = (EditText) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.emailIcon;
      ImageView emailIcon = (ImageView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (emailIcon == null) {
        break missingId;
      }

      id = R.id.emailSection;
      LinearLayout emailSection = (LinearLayout) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (emailSection == null) {
        break missingId;
      }

      id = R.id.emailVerified;
      TextView emailVerified = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (emailVerified == null) {
        break missingId;
      }

      id = R.id.googleConnect;
      TextView googleConnect = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (googleConnect == null) {
        break missingId;
      }

      id = R.id.googleConnectedDisconnected;
      TextView googleConnectedDisconnected = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (googleConnectedDisconnected == null) {
        break missingId;
      }

      id = R.id.googleDisconnect;
      TextView googleDisconnect = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (googleDisconnect == null) {
        break missingId;
      }

      id = R.id.googleSection;
      LinearLayout googleSection = (LinearLayout) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (googleSection == null) {
        break missingId;
      }

      id = R.id.interestsButton;
      TextView interestsButton = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (interestsButton == null) {
        break missingId;
      }

      id = R.id.interestsMessage;
      TextView interestsMessage = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (interestsMessage == null) {
        break missingId;
      }

      id = R.id.interestsQuestionsTime;
      TextView interestsQuestionsTime = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (interestsQuestionsTime == null) {
        break missingId;
      }

      id = R.id.interestsSection;
      LinearLayout interestsSection = (LinearLayout) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (interestsSection == null) {
        break missingId;
      }

      id = R.id.interestsTitle;
      TextView interestsTitle = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (interestsTitle == null) {
        break missingId;
      }

      id = R.id.legalIntro;
      TextView legalIntro = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (legalIntro == null) {
        break missingId;
      }

      id = R.id.loginsTitle;
      TextView loginsTitle = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (loginsTitle == null) {
        break missingId;
      }

      id = R.id.nameField;
      EditText nameField = (EditText) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (nameField == null) {
        break missingId;
      }

      id = R.id.newsletterDescription;
      TextView newsletterDescription = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (newsletterDescription == null) {
        break missingId;
      }

      id = R.id.newsletterSwitch;
      SwitchCompat newsletterSwitch = (SwitchCompat) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (newsletterSwitch == null) {
        break missingId;
      }

      id = R.id.newsletterTitle;
      TextView newsletterTitle = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (newsletterTitle == null) {
        break missingId;
      }

      id = R.id.passwordIcon;
      ImageView passwordIcon = (ImageView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (passwordIcon == null) {
        break missingId;
      }

      id = R.id.passwordSection;
      LinearLayout passwordSection = (LinearLayout) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (passwordSection == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      TextView privacyPolicy = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.purchasesButton;
      TextView purchasesButton = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (purchasesButton == null) {
        break missingId;
      }

      id = R.id.purchasesMessage;
      TextView purchasesMessage = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (purchasesMessage == null) {
        break missingId;
      }

      id = R.id.purchasesSection;
      LinearLayout purchasesSection = (LinearLayout) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (purchasesSection == null) {
        break missingId;
      }

      id = R.id.purchasesTitle;
      TextView purchasesTitle = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (purchasesTitle == null) {
        break missingId;
      }

      id = R.id.questionnaireBanner;
      QuestionnaireBanner questionnaireBanner = (QuestionnaireBanner) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (questionnaireBanner == null) {
        break missingId;
      }

      id = R.id.resendVerificationEmail;
      TextView resendVerificationEmail = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (resendVerificationEmail == null) {
        break missingId;
      }

      id = R.id.resendVerificationEmailSent;
      TextView resendVerificationEmailSent = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (resendVerificationEmailSent == null) {
        break missingId;
      }

      id = R.id.signInBanner;
      SignInBanner signInBanner = (SignInBanner) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (signInBanner == null) {
        break missingId;
      }

      id = R.id.signOut;
      Button signOut = (Button) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (signOut == null) {
        break missingId;
      }

      id = R.id.signedInMessage;
      GeneralInfoBanner signedInMessage = (GeneralInfoBanner) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (signedInMessage == null) {
        break missingId;
      }

      id = R.id.syncStatusView;
      SyncStatusView syncStatusView = (SyncStatusView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (syncStatusView == null) {
        break missingId;
      }

      id = R.id.termsOfService;
      TextView termsOfService = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (termsOfService == null) {
        break missingId;
      }

      // This is the last lookup; getting past its check means every required view was found.
      id = R.id.touchInterceptor;
      TouchInterceptorFrameLayout touchInterceptor = (TouchInterceptorFrameLayout) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (touchInterceptor == null) {
        break missingId;
      }

      // The cast of rootView happens only after every lookup has succeeded. A root of any other
      // class therefore passes all the id checks and then fails here with ClassCastException.
      return new AccountContentSignedinBinding((ConstraintLayout) rootView, accountTitle,
          addPassword, agreeToTerms, appleConnect, appleConnectedDisconnected, appleDisconnect,
          appleSection, bannersBarrier, changePassword, confirmEmailBanner, connectAppleIcon,
          connectGoogleIcon, dangerousMessage, dangerousTitle, deleteAccountButton, emailField,
          emailIcon, emailSection, emailVerified, googleConnect, googleConnectedDisconnected,
          googleDisconnect, googleSection, interestsButton, interestsMessage,
          interestsQuestionsTime, interestsSection, interestsTitle, legalIntro, loginsTitle,
          nameField, newsletterDescription, newsletterSwitch, newsletterTitle, passwordIcon,
          passwordSection, privacyPolicy, purchasesButton, purchasesMessage, purchasesSection,
          purchasesTitle, questionnaireBanner, resendVerificationEmail, resendVerificationEmailSent,
          signInBanner, signOut, signedInMessage, syncStatusView, termsOfService, touchInterceptor);
    }
    // Resources.getResourceName gives the full id name in package:type/entry form. For example, if
    // accountTitle and addPassword are found but agreeToTerms is not, id still equals
    // R.id.agreeToTerms and the message ends in id/agreeToTerms.
    ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    // Reached only if ProtoKeyDispatcher.throwNullPointer returns; in that case the caller
    // receives null instead of a binding.
    return null;
  }

  // Same root, typed as a plain View.
  public View getRootView() {
    // Delegates to getRoot, so both methods always return the same object.
    return getRoot();
  }
}
