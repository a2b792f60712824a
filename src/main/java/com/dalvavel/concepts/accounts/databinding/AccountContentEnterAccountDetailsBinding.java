/*
 * Binds the twenty child views of the account_content_enter_account_details layout, whose root is
 * a ConstraintLayout, to public final fields so callers reach them without further lookups. Either
 * inflate overload creates the view tree from that layout and passes it to bind; bind can also be
 * called directly on a tree inflated elsewhere. bind looks up each field's view by id under the
 * root, in the same order as the fields, and creates an instance only when every lookup succeeds.
 * The first id that finds nothing is turned into its resource name and passed with a "Missing
 * required view" message to ProtoKeyDispatcher.throwNullPointer. Instances hold nothing but these
 * view references.
 */
package com.dalvavel.concepts.accounts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dalvavel.concepts.accounts.R;
import com.dalvavel.concepts.accounts.view.GeneralInfoBanner;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

public final class AccountContentEnterAccountDetailsBinding {
 @NonNull
 private final ConstraintLayout rootView;

 @NonNull
 public final TextView accountTitle;

 @NonNull
 public final TextView backButton;

 @NonNull
 public final TextView communicationsTitle;

 @NonNull
 public final EditText emailField;

 @NonNull
 public final LinearLayout emailFields;

 /**
  * A view of the project's GeneralInfoBanner class; bind needs a view of this class, or a
  * subclass, under the enterAccountDetailsErrorMessage id.
  */
 @NonNull
 public final GeneralInfoBanner enterAccountDetailsErrorMessage;

 @NonNull
 public final TextView enterEmail;

 @NonNull
 public final TextView enterNameTitle;

 @NonNull
 public final TextView enterPassword;

 @NonNull
 public final TextView newsletterDescription;

 @NonNull
 public final TextView passwordDescription;

 /**
  * The password input is a TextInputEditText, while the email and name inputs are plain EditText
  * views.
  */
 @NonNull
 public final TextInputEditText passwordField;

 /**
  * The wrapper of passwordField, found by its own id rather than reached through passwordField, so
  * the layout must give it an id.
  */
 @NonNull
 public final TextInputLayout passwordFieldLayout;

 @NonNull
 public final LinearLayout passwordFields;

 @NonNull
 public final TextView privacyPolicy;

 @NonNull
 public final TextView privateEmail;

 @NonNull
 public final ProgressBar signUpInSpinner;

 @NonNull
 public final Button signUpInSubmit;

 @NonNull
 public final EditText signUpNameField;

 @NonNull
 public final SwitchCompat signUpNewsletterSwitch;

 /**
  * Private, so instances come only from bind, which passes every view only after its lookup has
  * returned non-null.
  */
 private AccountContentEnterAccountDetailsBinding(@NonNull ConstraintLayout rootView,
     @NonNull TextView accountTitle, @NonNull TextView backButton,
     @NonNull TextView communicationsTitle, @NonNull EditText emailField,
     @NonNull LinearLayout emailFields,
     @NonNull GeneralInfoBanner enterAccountDetailsErrorMessage,
     @NonNull TextView enterEmail, @NonNull TextView enterNameTitle, @NonNull TextView enterPassword,
     @NonNull TextView newsletterDescription, @NonNull TextView passwordDescription,
     @NonNull TextInputEditText passwordField, @NonNull TextInputLayout passwordFieldLayout,
     @NonNull LinearLayout passwordFields, @NonNull TextView privacyPolicy,
     @NonNull TextView privateEmail, @NonNull ProgressBar signUpInSpinner,
     @NonNull Button signUpInSubmit, @NonNull EditText signUpNameField,
     @NonNull SwitchCompat signUpNewsletterSwitch) {
   this.rootView = rootView;
   this.accountTitle = accountTitle;
   this.backButton = backButton;
   this.communicationsTitle = communicationsTitle;
   this.emailField = emailField;
   this.emailFields = emailFields;
   this.enterAccountDetailsErrorMessage = enterAccountDetailsErrorMessage;
   this.enterEmail = enterEmail;
   this.enterNameTitle = enterNameTitle;
   this.enterPassword = enterPassword;
   this.newsletterDescription = newsletterDescription;
   this.passwordDescription = passwordDescription;
   this.passwordField = passwordField;
   this.passwordFieldLayout = passwordFieldLayout;
   this.passwordFields = passwordFields;
   this.privacyPolicy = privacyPolicy;
   this.privateEmail = privateEmail;
   this.signUpInSpinner = signUpInSpinner;
   this.signUpInSubmit = signUpInSubmit;
   this.signUpNameField = signUpNameField;
   this.signUpNewsletterSwitch = signUpNewsletterSwitch;
 }

 @NonNull
 public ConstraintLayout getRoot() {
   // Returns the same view that was passed to bind, which is the view created by inflate when one
   // of the inflate overloads was used.
   return rootView;
 }

 @NonNull
 public static AccountContentEnterAccountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
   // With no parent, the root's layout params from the XML are not resolved against any container.
   return inflate(inflater, null, false);
 }

 @NonNull
 public static AccountContentEnterAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup parent, boolean attachToParent) {
   // attachToRoot is always false, so the returned view is the layout root and not parent; this
   // lets bind always receive the root while attachment is decided below.
   View root = inflater.inflate(R.layout.account_content_enter_account_details, parent, false);
   if (attachToParent) {
     // If attachToParent is true with a null parent, this call throws NullPointerException.
     parent.addView(root);
   }
   return bind(root);
 }

 @NonNull
 public static AccountContentEnterAccountDetailsBinding bind(@NonNull View rootView) {
   // On a missing view, breaks out with that view's id still held in "id".
   int id;
   // For example, if both passwordField and signUpInSubmit are missing, id still holds
   // R.id.passwordField at the break, and only that view is named.
   missingId: {
     id = R.id.accountTitle;
     // The result goes into a typed local, so a view found under this id but of another class
     // fails with ClassCastException instead of being reported as missing.
     TextView accountTitle = ViewModelUtils.findViewByIdRecursive(id, rootView);
     if (accountTitle == null) {
       break missingId;
     }

     id = R.id.backButton;
     TextView backButton = ViewModelUtils.findViewByIdRecursive(id, rootView);
     if (backButton == null) {
       break missingId;
     }

     id = R.id.communicationsTitle;
     TextView communicationsTitle = ViewModelUtils.findViewByIdRecursive(id, rootView);
     if (communicationsTitle == null) {
       break missingId;
     }

     id = R.id.emailField;
     EditText emailField = ViewModelUtils.findViewByIdRecursive(id, rootView);
     if (emailField == null) {
       break missingId;
     }

     id = R.id.emailFields;
     LinearLayout emailFields = ViewModelUtils.findViewByIdRecursive(id, rootView);
     if (emailFields == null) {
       break missingId;
     }

     id = R.id.enterAccountDetailsErrorMessage;
     // The same type rule holds for the banner: a view under this id that is not a
     // GeneralInfoBanner fails with ClassCastException rather than being reported as missing.
     GeneralInfoBanner enterAccountDetailsErrorMessage = ViewModelUtils.findViewByIdRecursive(id, rootView);
     if (enterAccountDetailsErrorMessage == null) {
       break missingId;
     }

     id = R.id.enterEmail;
     TextView enterEmail = ViewModelUtils.findViewByIdRecursive(id, rootView);
     if (enterEmail == null) {
       break missingId;
     }

     id = R.id.enterNameTitle;
     TextView enterNameTitle = ViewModelUtils.findViewByIdRecursive(id, rootView);
     if (enterNameTitle == null) {
       break missingId;
     }

     id = R.id.enterPassword;
     TextView enterPassword = ViewModelUtils.findViewByIdRecursive(id, rootView);
     if (enterPassword == null) {
       break missingId;
     }

     id = R.id.newsletterDescription;
     TextView newsletterDescription = ViewModelUtils.findViewByIdRecursive(id, rootView);
     if (newsletterDescription == null) {
       break missingId;
     }

     id = R.id.passwordDescription;
     TextView passwordDescription = ViewModelUtils.findViewByIdRecursive(id, rootView);
     if (passwordDescription == null) {
       break missingId;
     }

     id = R.id.passwordField;
     TextInputEditText passwordField = ViewModelUtils.findViewByIdRecursive(id, rootView);
     if (passwordField == null) {
       break missingId;
     }

     // Checked after passwordField, so when both are absent, the message names passwordField.
     id = R.id.passwordFieldLayout;
     TextInputLayout passwordFieldLayout = ViewModelUtils.findViewByIdRecursive(id, rootView);
     if (passwordFieldLayout == null) {
       break missingId;
     }

     id = R.id.passwordFields;
     LinearLayout passwordFields = ViewModelUtils.findViewByIdRecursive(id, rootView);
     if (passwordFields == null) {
       break missingId;
     }

     id = R.id.privacyPolicy;
     TextView privacyPolicy = ViewModelUtils.findViewByIdRecursive(id, rootView);
     if (privacyPolicy == null) {
       break missingId;
     }

     id = R.id.privateEmail;
     TextView privateEmail = ViewModelUtils.findViewByIdRecursive(id, rootView);
     if (privateEmail == null) {
       break missingId;
     }

     id = R.id.signUpInSpinner;
     ProgressBar signUpInSpinner = ViewModelUtils.findViewByIdRecursive(id, rootView);
     if (signUpInSpinner == null) {
       break missingId;
     }

     id = R.id.signUpInSubmit;
     Button signUpInSubmit = ViewModelUtils.findViewByIdRecursive(id, rootView);
     if (signUpInSubmit == null) {
       break missingId;
     }

     id = R.id.signUpNameField;
     EditText signUpNameField = ViewModelUtils.findViewByIdRecursive(id, rootView);
     if (signUpNameField == null) {
       break missingId;
     }

     id = R.id.signUpNewsletterSwitch;
     // The last lookup; only when this one also succeeds is the constructor reached below.
     SwitchCompat signUpNewsletterSwitch = ViewModelUtils.findViewByIdRecursive(id, rootView);
     if (signUpNewsletterSwitch == null) {
       break missingId;
     }

     // The cast assumes the layout root is a ConstraintLayout; any other root class throws
     // ClassCastException, and this happens only after all twenty lookups have succeeded.
     return new AccountContentEnterAccountDetailsBinding((ConstraintLayout) rootView, accountTitle,
         backButton, communicationsTitle, emailField, emailFields, enterAccountDetailsErrorMessage,
         enterEmail, enterNameTitle, enterPassword, newsletterDescription, passwordDescription,
         passwordField, passwordFieldLayout, passwordFields, privacyPolicy, privateEmail,
         signUpInSpinner, signUpInSubmit, signUpNameField, signUpNewsletterSwitch);
   }
   // Reached only by a break; the message then ends with the missing entry, for example
   // id/privateEmail when that view is absent.
   String missingId = rootView.getResources().getResourceName(id);
   ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(missingId));
   // Java needs a return on this path after the call; no binding is created when a view is
   // missing.
   return null; 
 }
}
