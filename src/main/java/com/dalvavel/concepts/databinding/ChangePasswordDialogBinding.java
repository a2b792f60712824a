/*
 * Binds the views of the change-password dialog layout into one object with typed final fields, so
 * callers reach each view without more lookups. Callers either use an inflate overload, and both
 * end in bind, or pass an already inflated root to bind. bind looks up each required child by id
 * in a fixed order and builds the binding only when all are found. The first missing one is
 * reported by its resource name.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dalvavel.concepts.R;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

public final class ChangePasswordDialogBinding {
  private final LinearLayout rootView;

  public final LinearLayout buttons;

  public final TextView cancelChangePasswordButton;

  /**
   * Not a separate child: bind stores the root here, so centerContainer and getRoot() are the same
   * LinearLayout.
   */
  public final LinearLayout centerContainer;

  public final TextView changePasswordSubmit;

  public final TextInputEditText newPasswordField;

  public final TextInputLayout newPasswordFieldLayout;

  public final TextInputEditText oldPasswordField;

  public final TextInputLayout oldPasswordFieldLayout;

  public final TextView passwordDescription;

  public final TextView title;

  private ChangePasswordDialogBinding(LinearLayout rootView, LinearLayout buttons,
      TextView cancelChangePasswordButton, LinearLayout centerContainer,
      TextView changePasswordSubmit, TextInputEditText newPasswordField,
      TextInputLayout newPasswordFieldLayout, TextInputEditText oldPasswordField,
      TextInputLayout oldPasswordFieldLayout, TextView passwordDescription, TextView title) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.cancelChangePasswordButton = cancelChangePasswordButton;
    this.centerContainer = centerContainer;
    this.changePasswordSubmit = changePasswordSubmit;
    this.newPasswordField = newPasswordField;
    this.newPasswordFieldLayout = newPasswordFieldLayout;
    this.oldPasswordField = oldPasswordField;
    this.oldPasswordFieldLayout = oldPasswordFieldLayout;
    this.passwordDescription = passwordDescription;
    this.title = title;
  }


  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a parent.
   */
  public static ChangePasswordDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChangePasswordDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params for the root. Attaching happens
    // separately below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.change_password_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChangePasswordDialogBinding bind(View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // Code after this block runs only through a break, and every break sets id first, which keeps
    // id definitely assigned. The success path returns from inside the block.
    missingId: {
      LinearLayout buttons =
          (LinearLayout) ViewModelUtils.findChildViewById(R.id.buttons, rootView);
      if (buttons == null) {
        id = R.id.buttons;
        break missingId;
      }

      TextView cancelChangePasswordButton =
          (TextView) ViewModelUtils.findChildViewById(R.id.cancelChangePasswordButton, rootView);
      if (cancelChangePasswordButton == null) {
        id = R.id.cancelChangePasswordButton;
        break missingId;
      }

      // Cast, not looked up. A root that is not a LinearLayout throws ClassCastException here,
      // after buttons and cancelChangePasswordButton have already been found.
      LinearLayout centerContainer = (LinearLayout) rootView;

      TextView changePasswordSubmit =
          (TextView) ViewModelUtils.findChildViewById(R.id.changePasswordSubmit, rootView);
      if (changePasswordSubmit == null) {
        id = R.id.changePasswordSubmit;
        break missingId;
      }

      TextInputEditText newPasswordField =
          (TextInputEditText) ViewModelUtils.findChildViewById(R.id.newPasswordField, rootView);
      if (newPasswordField == null) {
        id = R.id.newPasswordField;
        break missingId;
      }

      TextInputLayout newPasswordFieldLayout =
          (TextInputLayout) ViewModelUtils.findChildViewById(R.id.newPasswordFieldLayout, rootView);
      if (newPasswordFieldLayout == null) {
        id = R.id.newPasswordFieldLayout;
        break missingId;
      }

      TextInputEditText oldPasswordField =
          (TextInputEditText) ViewModelUtils.findChildViewById(R.id.oldPasswordField, rootView);
      if (oldPasswordField == null) {
        id = R.id.oldPasswordField;
        break missingId;
      }

      TextInputLayout oldPasswordFieldLayout =
          (TextInputLayout) ViewModelUtils.findChildViewById(R.id.oldPasswordFieldLayout, rootView);
      if (oldPasswordFieldLayout == null) {
        id = R.id.oldPasswordFieldLayout;
        break missingId;
      }

      TextView passwordDescription =
          (TextView) ViewModelUtils.findChildViewById(R.id.passwordDescription, rootView);
      if (passwordDescription == null) {
        id = R.id.passwordDescription;
        break missingId;
      }

      TextView title = (TextView) ViewModelUtils.findChildViewById(R.id.title, rootView);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views.
      return new ChangePasswordDialogBinding((LinearLayout) rootView, buttons,
          cancelChangePasswordButton, centerContainer, changePasswordSubmit, newPasswordField,
          newPasswordFieldLayout, oldPasswordField, oldPasswordFieldLayout, passwordDescription,
          title);
    }
    // Lookups run in declaration order, so only the first missing id is named. For example, if
    // buttons is present but cancelChangePasswordButton is absent, the message carries that
    // button's resource name and the later ids are never checked.
    ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
    // Null is returned only if the call above returns.
    return null;
  }

  public View getRootView() {
    return getRoot();
  }
}
