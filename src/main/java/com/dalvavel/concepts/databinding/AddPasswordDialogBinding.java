/*
 * Binds the add_password_dialog layout: a LinearLayout root with a title, a description, a text
 * input field and its input layout, and a row holding submit and cancel text views. inflate
 * creates the hierarchy, optionally adds it to a parent and hands the root to bind. bind resolves
 * each required child in field order, reusing the root as centerContainer. It either returns a
 * fully populated binding or reports the first missing id.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dalvavel.concepts.R;

import unnamed.ProtoKeyDispatcher;
import androidx.viewbinding.ViewBindings;

public final class AddPasswordDialogBinding {
    @NonNull
    public final TextView addPasswordSubmit;
    @NonNull
    public final LinearLayout buttons;
    @NonNull
    public final TextView cancelAddPasswordButton;
    /**
     * Not a separate child: bind assigns the root LinearLayout here, so centerContainer and
     * getRoot return the same view.
     */
    @NonNull
    public final LinearLayout centerContainer;
    /**
     * Looked up separately from newPasswordFieldLayout, so both ids must exist in the layout for
     * bind to succeed.
     */
    @NonNull
    public final TextInputEditText newPasswordField;
    @NonNull
    public final TextInputLayout newPasswordFieldLayout;
    @NonNull
    public final TextView passwordDescription;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView title;

    private AddPasswordDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView addPasswordSubmit, @NonNull LinearLayout buttons, @NonNull TextView cancelAddPasswordButton, @NonNull LinearLayout centerContainer, @NonNull TextInputEditText newPasswordField, @NonNull TextInputLayout newPasswordFieldLayout, @NonNull TextView passwordDescription, @NonNull TextView title) {
        this.rootView = rootView;
        this.addPasswordSubmit = addPasswordSubmit;
        this.buttons = buttons;
        this.cancelAddPasswordButton = cancelAddPasswordButton;
        this.centerContainer = centerContainer;
        this.newPasswordField = newPasswordField;
        this.newPasswordFieldLayout = newPasswordFieldLayout;
        this.passwordDescription = passwordDescription;
        this.title = title;
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AddPasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddPasswordDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater returns the layout's root because attachToRoot is false; parent only lends
        // layout parameters, and attachToParent triggers a manual addView instead.
        View root = inflater.inflate(R.layout.add_password_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddPasswordDialogBinding bind(@NonNull View rootView) {
        // Each step overwrites id before searching, so when a search returns null, id still points
        // at the view that was not found. Views found earlier in the chain are simply dropped.
        int id = R.id.addPasswordSubmit;
        TextView addPasswordSubmit = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (addPasswordSubmit != null) {
            id = R.id.buttons;
            LinearLayout buttons = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (buttons != null) {
                id = R.id.cancelAddPasswordButton;
                TextView cancelAddPasswordButton = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (cancelAddPasswordButton != null) {
                    // Taken from rootView, not searched for, so this step cannot fail and leaves
                    // id unchanged. A root that is not a LinearLayout throws ClassCastException.
                    LinearLayout centerContainer = (LinearLayout) rootView;
                    id = R.id.newPasswordField;
                    TextInputEditText newPasswordField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                    if (newPasswordField != null) {
                        id = R.id.newPasswordFieldLayout;
                        TextInputLayout newPasswordFieldLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                        if (newPasswordFieldLayout != null) {
                            id = R.id.passwordDescription;
                            TextView passwordDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (passwordDescription != null) {
                                id = R.id.title;
                                TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (title != null) {
                                    return new AddPasswordDialogBinding((LinearLayout) rootView, addPasswordSubmit, buttons, cancelAddPasswordButton, centerContainer, newPasswordField, newPasswordFieldLayout, passwordDescription, title);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if passwordDescription is absent, the chain stops after newPasswordFieldLayout
        // with id equal to R.id.passwordDescription, and that resource name goes into the message.
        // The null return follows only if fail returns.
        ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
