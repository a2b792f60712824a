/*
 * Binds the twenty-six child views of the account_content_initialising layout, a ConstraintLayout
 * root that holds sections for logins, interests, purchases, newsletter and legal text, to public
 * final fields. The two inflate overloads create the tree from that layout and hand its root to
 * bind, which can also be used on its own with a tree inflated elsewhere. bind checks each
 * required id in field order under the given root and returns a new instance only if none is
 * missing. Otherwise it stops at the first missing id, resolves that id's resource name and passes
 * a "Missing required view" message to ProtoKeyDispatcher.throwNullPointer. Nothing is stored
 * apart from the root and the child view references.
 */
package com.dalvavel.concepts.accounts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvavel.concepts.accounts.R;
import com.dalvavel.concepts.accounts.view.SyncStatusView;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

public final class AccountContentInitialisingBinding {
 @NonNull
 private final ConstraintLayout rootView;

 @NonNull
 public final TextView accountTitle;

 @NonNull
 public final TextView agreeToTerms;

 /**
  * appleSection, emailSection, googleSection, interestsSection and purchasesSection are
  * LinearLayout containers, each bound under its own id alongside the views named for the same
  * section.
  */
 @NonNull
 public final LinearLayout appleSection;

 /**
  * connectAppleIcon, connectGoogleIcon and emailIcon are ImageViews that bind must find separately
  * from the section layouts.
  */
 @NonNull
 public final ImageView connectAppleIcon;

 @NonNull
 public final ImageView connectGoogleIcon;

 @NonNull
 public final EditText emailField;

 @NonNull
 public final ImageView emailIcon;

 @NonNull
 public final LinearLayout emailSection;

 @NonNull
 public final LinearLayout googleSection;

 @NonNull
 public final TextView interestsButton;

 @NonNull
 public final TextView interestsQuestionsTime;

 @NonNull
 public final LinearLayout interestsSection;

 @NonNull
 public final TextView interestsTitle;

 @NonNull
 public final TextView legalIntro;

 @NonNull
 public final TextView loginsTitle;

 @NonNull
 public final EditText nameField;

 @NonNull
 public final TextView newsletterDescription;

 /**
  * A SwitchCompat from AndroidX rather than the platform Switch, so a view under this id must be
  * of that class.
  */
 @NonNull
 public final SwitchCompat newsletterSwitch;

 @NonNull
 public final TextView newsletterTitle;

 @NonNull
 public final TextView privacyPolicy;

 @NonNull
 public final TextView purchasesButton;

 @NonNull
 public final TextView purchasesMessage;

 @NonNull
 public final LinearLayout purchasesSection;

 @NonNull
 public final TextView purchasesTitle;

 @NonNull
 public final SyncStatusView syncStatusView;

 @NonNull
 public final TextView termsOfService;

 /**
  * Private, so the only way to get an instance is bind, which supplies every argument only after
  * finding it.
  */
 private AccountContentInitialisingBinding(@NonNull ConstraintLayout rootView,
     @NonNull TextView accountTitle, @NonNull TextView agreeToTerms,
     @NonNull LinearLayout appleSection, @NonNull ImageView connectAppleIcon,
     @NonNull ImageView connectGoogleIcon, @NonNull EditText emailField,
     @NonNull ImageView emailIcon, @NonNull LinearLayout emailSection,
     @NonNull LinearLayout googleSection, @NonNull TextView interestsButton,
     @NonNull TextView interestsQuestionsTime, @NonNull LinearLayout interestsSection,
     @NonNull TextView interestsTitle, @NonNull TextView legalIntro, @NonNull TextView loginsTitle,
     @NonNull EditText nameField, @NonNull TextView newsletterDescription,
     @NonNull SwitchCompat newsletterSwitch, @NonNull TextView newsletterTitle,
     @NonNull TextView privacyPolicy, @NonNull TextView purchasesButton,
     @NonNull TextView purchasesMessage, @NonNull LinearLayout purchasesSection,
     @NonNull TextView purchasesTitle, @NonNull SyncStatusView syncStatusView,
     @NonNull TextView termsOfService) {
   this.rootView = rootView;
   this.accountTitle = accountTitle;
   this.agreeToTerms = agreeToTerms;
   this.appleSection = appleSection;
   this.connectAppleIcon = connectAppleIcon;
   this.connectGoogleIcon = connectGoogleIcon;
   this.emailField = emailField;
   this.emailIcon = emailIcon;
   this.emailSection = emailSection;
   this.googleSection = googleSection;
   this.interestsButton = interestsButton;
   this.interestsQuestionsTime = interestsQuestionsTime;
   this.interestsSection = interestsSection;
   this.interestsTitle = interestsTitle;
   this.legalIntro = legalIntro;
   this.loginsTitle = loginsTitle;
   this.nameField = nameField;
   this.newsletterDescription = newsletterDescription;
   this.newsletterSwitch = newsletterSwitch;
   this.newsletterTitle = newsletterTitle;
   this.privacyPolicy = privacyPolicy;
   this.purchasesButton = purchasesButton;
   this.purchasesMessage = purchasesMessage;
   this.purchasesSection = purchasesSection;
   this.purchasesTitle = purchasesTitle;
   this.syncStatusView = syncStatusView;
   this.termsOfService = termsOfService;
 }

 @NonNull
 public ConstraintLayout getRoot() {
   // Returns the view that was passed to bind, which is the freshly inflated root when an inflate
   // overload was used.
   return rootView;
 }

 @NonNull
 public static AccountContentInitialisingBinding inflate(@NonNull LayoutInflater inflater) {
   // Inflates without a parent, so layout params in the XML root are not resolved against any
   // container and nothing is attached.
   return inflate(inflater, null, false);
 }

 @NonNull
 public static AccountContentInitialisingBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup parent, boolean attachToParent) {
   // attachToRoot is fixed at false, so inflate returns the layout root rather than parent; parent
   // still supplies layout params, and whether to attach is decided just below.
   View root = inflater.inflate(R.layout.account_content_initialising, parent, false);
   if (attachToParent) {
     // Requires a non-null parent when attachToParent is true; a null parent makes addView throw
     // NullPointerException.
     parent.addView(root);
   }
   return bind(root);
 }

 @NonNull
 public static AccountContentInitialisingBinding bind(@NonNull View rootView) {
   // On a missing view, breaks out with that view's id still held in "id".
   int id;
   // Each step stores the id before looking it up, so the break leaves the id of the failed
   // lookup; for example, with both nameField and termsOfService missing, the message names
   // nameField, because it comes first.
   missingId: {
     id = R.id.accountTitle;
     // The lookup result is assigned to a typed local, so a view found under this id but of a
     // different class fails with ClassCastException rather than being reported as missing.
     TextView accountTitle = ViewModelUtils.findViewByIdRecursive(id, rootView);
     if (accountTitle == null) {
       break missingId;
     }

     id = R.id.agreeToTerms;
     TextView agreeToTerms = ViewModelUtils.findViewByIdRecursive(id, rootView);
     if (agreeToTerms == null) {
       break missingId;
     }

     id = R.id.appleSection;
     LinearLayout appleSection = ViewModelUtils.findViewByIdRecursive(id, rootView);
     if (appleSection == null) {
       break missingId;
     }

     id = R.id.connectAppleIcon;
     ImageView connectAppleIcon = ViewModelUtils.findViewByIdRecursive(id, rootView);
     if (connectAppleIcon == null) {
       break missingId;
     }

     id = R.id.connectGoogleIcon;
     ImageView connectGoogleIcon = ViewModelUtils.findViewByIdRecursive(id, rootView);
     if (connectGoogleIcon == null) {
       break missingId;
     }

     id = R.id.emailField;
     EditText emailField = ViewModelUtils.findViewByIdRecursive(id, rootView);
     if (emailField == null) {
       break missingId;
     }

     id = R.id.emailIcon;
     ImageView emailIcon = ViewModelUtils.findViewByIdRecursive(id, rootView);
     if (emailIcon == null) {
       break missingId;
     }

     id = R.id.emailSection;
     LinearLayout emailSection = ViewModelUtils.findViewByIdRecursive(id, rootView);
     if (emailSection == null) {
       break missingId;
     }

     id = R.id.googleSection;
     LinearLayout googleSection = ViewModelUtils.findViewByIdRecursive(id, rootView);
     if (googleSection == null) {
       break missingId;
     }

     id = R.id.interestsButton;
     TextView interestsButton = ViewModelUtils.findViewByIdRecursive(id, rootView);
     if (interestsButton == null) {
       break missingId;
     }

     id = R.id.interestsQuestionsTime;
     TextView interestsQuestionsTime = ViewModelUtils.findViewByIdRecursive(id, rootView);
     if (interestsQuestionsTime == null) {
       break missingId;
     }

     // Only the section container is required by id here; whatever sits inside it is not checked
     // unless it has its own lookup below.
     id = R.id.interestsSection;
     LinearLayout interestsSection = ViewModelUtils.findViewByIdRecursive(id, rootView);
     if (interestsSection == null) {
       break missingId;
     }

     id = R.id.interestsTitle;
     TextView interestsTitle = ViewModelUtils.findViewByIdRecursive(id, rootView);
     if (interestsTitle == null) {
       break missingId;
     }

     id = R.id.legalIntro;
     TextView legalIntro = ViewModelUtils.findViewByIdRecursive(id, rootView);
     if (legalIntro == null) {
       break missingId;
     }

     id = R.id.loginsTitle;
     TextView loginsTitle = ViewModelUtils.findViewByIdRecursive(id, rootView);
     if (loginsTitle == null) {
       break missingId;
     }

     id = R.id.nameField;
     EditText nameField = ViewModelUtils.findViewByIdRecursive(id, rootView);
     if (nameField == null) {
       break missingId;
     }

     id = R.id.newsletterDescription;
     TextView newsletterDescription = ViewModelUtils.findViewByIdRecursive(id, rootView);
     if (newsletterDescription == null) {
       break missingId;
     }

     id = R.id.newsletterSwitch;
     // Like every lookup here, a view with this id that is not a SwitchCompat throws
     // ClassCastException instead of taking the missing-view path.
     SwitchCompat newsletterSwitch = ViewModelUtils.findViewByIdRecursive(id, rootView);
     if (newsletterSwitch == null) {
       break missingId;
     }

     id = R.id.newsletterTitle;
     TextView newsletterTitle = ViewModelUtils.findViewByIdRecursive(id, rootView);
     if (newsletterTitle == null) {
       break missingId;
     }

     id = R.id.privacyPolicy;
     TextView privacyPolicy = ViewModelUtils.findViewByIdRecursive(id, rootView);
     if (privacyPolicy == null) {
       break missingId;
     }

     id = R.id.purchasesButton;
     TextView purchasesButton = ViewModelUtils.findViewByIdRecursive(id, rootView);
     if (purchasesButton == null) {
       break missingId;
     }

     id = R.id.purchasesMessage;
     TextView purchasesMessage = ViewModelUtils.findViewByIdRecursive(id, rootView);
     if (purchasesMessage == null) {
       break missingId;
     }

     id = R.id.purchasesSection;
     LinearLayout purchasesSection = ViewModelUtils.findViewByIdRecursive(id, rootView);
     if (purchasesSection == null) {
       break missingId;
     }

     id = R.id.purchasesTitle;
     TextView purchasesTitle = ViewModelUtils.findViewByIdRecursive(id, rootView);
     if (purchasesTitle == null) {
       break missingId;
     }

     id = R.id.syncStatusView;
     // The same holds for the SyncStatusView: a view of another class under this id fails with
     // ClassCastException.
     SyncStatusView syncStatusView = ViewModelUtils.findViewByIdRecursive(id, rootView);
     if (syncStatusView == null) {
       break missingId;
     }

     id = R.id.termsOfService;
     // The last of the twenty-six lookups; the constructor below is reached only when this one
     // also finds a view.
     TextView termsOfService = ViewModelUtils.findViewByIdRecursive(id, rootView);
     if (termsOfService == null) {
       break missingId;
     }

     // The cast requires a ConstraintLayout root; a tree with any other root class throws
     // ClassCastException, and only after all child lookups have succeeded.
     return new AccountContentInitialisingBinding((ConstraintLayout) rootView, accountTitle,
         agreeToTerms, appleSection, connectAppleIcon, connectGoogleIcon, emailField, emailIcon,
         emailSection, googleSection, interestsButton, interestsQuestionsTime, interestsSection,
         interestsTitle, legalIntro, loginsTitle, nameField, newsletterDescription, newsletterSwitch,
         newsletterTitle, privacyPolicy, purchasesButton, purchasesMessage, purchasesSection,
         purchasesTitle, syncStatusView, termsOfService);
   }
   // Reached only through a break; getResourceName gives the "package:type/entry" form, so a
   // missing termsOfService view gives a message ending in id/termsOfService.
   String missingId = rootView.getResources().getResourceName(id);
   ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(missingId));
   // This return gives Java a value on the path after the call; no binding is built when a view is
   // missing.
   return null; 
 }
}
