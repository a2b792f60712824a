/*
 * Turns the account_content_no_account_set_up layout into an object holding typed references to
 * fifteen of its child views plus its root. The two inflate overloads create the view tree from
 * the layout resource and pass its root to bind. bind looks up each child by ID in a fixed order
 * and calls the private constructor only when every lookup succeeds. Callers then use the public
 * fields to reach the login, sign-in, password and legal-text views without looking them up again.
 */
package com.dalvavel.concepts.accounts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dalvavel.concepts.accounts.R;
import com.dalvavel.concepts.accounts.view.GeneralInfoBanner;

import unnamed.ViewModelUtils;
import unnamed.ProtoKeyDispatcher;

/**
 * A view binding for the account_content_no_account_set_up layout
 */
public final class AccountContentNoAccountSetUpBinding implements ViewBinding {
    /**
     * The fifteen public view fields are final and are set only by the private constructor, which
     * only bind calls, after every lookup has returned a non-null view; a binding obtained from
     * bind or inflate therefore never has a null field.
     */
    public final TextView accountIntro;
    public final TextView accountStatusSummary;
    public final TextView accountTitle;
    public final TextView agreeToTerms;
    public final Button forgotYourPassword;
    public final TextView legalIntro;
    public final GeneralInfoBanner logInErrorMessage;
    public final ImageButton logInSignInAppleButton;
    public final Button logInSignInButton;
    public final ImageButton logInSignInGoogleButton;
    public final TextInputEditText passwordField;
    public final TextInputLayout passwordFieldLayout;
    public final TextView privacyPolicy;
    public final TextView termsOfService;
    public final EditText usernameField;
    /**
     * Kept private and typed as ConstraintLayout so that getRoot can return the narrower type;
     * bind casts the view it is given to this type.
     */
    private final ConstraintLayout rootView;

    /**
     * The argument order must match the field list one for one; bind passes the views in
     * alphabetical order of their IDs, the same order as these parameters.
     */
    private AccountContentNoAccountSetUpBinding(ConstraintLayout rootView, TextView accountIntro, TextView accountStatusSummary,
                                                TextView accountTitle, TextView agreeToTerms, Button forgotYourPassword,
                                                TextView legalIntro, GeneralInfoBanner logInErrorMessage, ImageButton logInSignInAppleButton,
                                                Button logInSignInButton, ImageButton logInSignInGoogleButton,
                                                TextInputEditText passwordField, TextInputLayout passwordFieldLayout,
                                                TextView privacyPolicy, TextView termsOfService, EditText usernameField) {
        this.rootView = rootView;
        this.accountIntro = accountIntro;
        this.accountStatusSummary = accountStatusSummary;
        this.accountTitle = accountTitle;
        this.agreeToTerms = agreeToTerms;
        this.forgotYourPassword = forgotYourPassword;
        this.legalIntro = legalIntro;
        this.logInErrorMessage = logInErrorMessage;
        this.logInSignInAppleButton = logInSignInAppleButton;
        this.logInSignInButton = logInSignInButton;
        this.logInSignInGoogleButton = logInSignInGoogleButton;
        this.passwordField = passwordField;
        this.passwordFieldLayout = passwordFieldLayout;
        this.privacyPolicy = privacyPolicy;
        this.termsOfService = termsOfService;
        this.usernameField = usernameField;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and attachToParent false, so the inflated root has no parent and gets
     * no layout params from one.
     */
    public static AccountContentNoAccountSetUpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Looks up every required child view; reports the ID of the first one that is missing.
     */
    public static AccountContentNoAccountSetUpBinding bind(View rootView) {
        // Holds the ID of the lookup currently being tried, so that after a failed lookup it still
        // names the first missing view for the error message.
        int id;
        id = R.id.accountIntro;
        // Each lookup uses the ID just stored in id and casts the result to the field's type; a
        // view whose class does not match this type fails the cast with a ClassCastException
        // rather than counting as missing.
        TextView accountIntro = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
        // Each null check gates all the later lookups, so the search stops at the first missing
        // view, and id still holds that view's ID when control falls through to the error path.
        if (accountIntro != null) {
            id = R.id.accountStatusSummary;
            TextView accountStatusSummary = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
            if (accountStatusSummary != null) {
                id = R.id.accountTitle;
                TextView accountTitle = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
                if (accountTitle != null) {
                    id = R.id.agreeToTerms;
                    TextView agreeToTerms = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
                    if (agreeToTerms != null) {
                        id = R.id.forgotYourPassword;
                        Button forgotYourPassword = (Button) ViewModelUtils.findViewByIdRecursive(id, rootView);
                        if (forgotYourPassword != null) {
                            id = R.id.legalIntro;
                            TextView legalIntro = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
                            if (legalIntro != null) {
                                id = R.id.logInErrorMessage;
                                GeneralInfoBanner logInErrorMessage = (GeneralInfoBanner) ViewModelUtils.findViewByIdRecursive(id, rootView);
                                if (logInErrorMessage != null) {
                                    id = R.id.logInSignInAppleButton;
                                    ImageButton logInSignInAppleButton = (ImageButton) ViewModelUtils.findViewByIdRecursive(id, rootView);
                                    if (logInSignInAppleButton != null) {
                                        id = R.id.logInSignInButton;
                                        Button logInSignInButton = (Button) ViewModelUtils.findViewByIdRecursive(id, rootView);
                                        if (logInSignInButton != null) {
                                            id = R.id.logInSignInGoogleButton;
                                            ImageButton logInSignInGoogleButton = (ImageButton) ViewModelUtils.findViewByIdRecursive(id, rootView);
                                            if (logInSignInGoogleButton != null) {
                                                id = R.id.passwordField;
                                                TextInputEditText passwordField = (TextInputEditText) ViewModelUtils.findViewByIdRecursive(id, rootView);
                                                if (passwordField != null) {
                                                    id = R.id.passwordFieldLayout;
                                                    TextInputLayout passwordFieldLayout = (TextInputLayout) ViewModelUtils.findViewByIdRecursive(id, rootView);
                                                    if (passwordFieldLayout != null) {
                                                        id = R.id.privacyPolicy;
                                                        TextView privacyPolicy = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
                                                        if (privacyPolicy != null) {
                                                            id = R.id.termsOfService;
                                                            TextView termsOfService = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
                                                            if (termsOfService != null) {
                                                                id = R.id.usernameField;
                                                                EditText usernameField = (EditText) ViewModelUtils.findViewByIdRecursive(id, rootView);
                                                                if (usernameField != null) {
                                                                    // Reached only when all fifteen lookups have
                                                                    // returned non-null views; the root is cast to
                                                                    // ConstraintLayout here, so a root of any other
                                                                    // class fails with a ClassCastException even when
                                                                    // every child is present.
                                                                    return new AccountContentNoAccountSetUpBinding((ConstraintLayout) rootView, accountIntro, accountStatusSummary, accountTitle, agreeToTerms, forgotYourPassword, legalIntro, logInErrorMessage, logInSignInAppleButton, logInSignInButton, logInSignInGoogleButton, passwordField, passwordFieldLayout, privacyPolicy, termsOfService, usernameField);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Builds the message from the resource name of id, which Resources.getResourceName gives
        // in package:type/entry form. For example, if accountIntro is found but
        // accountStatusSummary is not, the message names accountStatusSummary and ignores any
        // later views that are also missing.
        ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        // Reached only if the call above returns normally; bind then returns null instead of a
        // binding.
        return null;
    }


    /**
     * When attachToParent is true, parent must not be null, because the code calls parent.addView
     * on it directly.
     */
    public static AccountContentNoAccountSetUpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes false here even when attaching is wanted, so that a non-null parent is used only
        // to build layout params for the root; the attach is done by hand below.
        final View root = inflater.inflate(R.layout.account_content_no_account_set_up, parent, false);
        if (attachToParent) {
            // Adds the root as the parent's last child, using the layout params built during
            // inflation.
            parent.addView(root);
        }
        // Binding happens after any attach, so a missing child is reported only once the root is
        // already in the parent.
        return bind(root);
    }

}
