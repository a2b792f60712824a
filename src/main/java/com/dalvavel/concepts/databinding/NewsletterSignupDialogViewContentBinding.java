/*
 * Binds the newsletter_signup_dialog_view_content layout: a ConstraintLayout root with title and
 * description text, an email EditText, yes and no buttons and a privacy-policy text view. inflate
 * creates the tree and hands its root to bind, which can also take a root inflated elsewhere. bind
 * resolves all six children by id, in the order of the fields, and returns a holder only if every
 * one exists. Callers can therefore use the public fields without null checks.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvavel.concepts.R;

public final class NewsletterSignupDialogViewContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final EditText emailField;

  @NonNull
  public final Button noButton;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button yesButton;

  private NewsletterSignupDialogViewContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull EditText emailField, @NonNull Button noButton,
      @NonNull TextView privacyPolicy, @NonNull TextView title, @NonNull Button yesButton) {
    this.rootView = rootView;
    this.description = description;
    this.emailField = emailField;
    this.noButton = noButton;
    this.privacyPolicy = privacyPolicy;
    this.title = title;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsletterSignupDialogViewContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsletterSignupDialogViewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields the content root with params suited to
    // parent; attaching is then done separately.
    View root = inflater.inflate(R.layout.newsletter_signup_dialog_view_content, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsletterSignupDialogViewContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump past the constructor straight to the error
    // path below it.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.emailField;
      // The variable's type makes the view with this id an EditText or subclass; another type
      // fails this assignment with ClassCastException.
      EditText emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.noButton;
      Button noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.yesButton;
      Button yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new NewsletterSignupDialogViewContentBinding((ConstraintLayout) rootView, description,
          emailField, noButton, privacyPolicy, title, yesButton);
    }
    // For example, a layout lacking only the privacy text reaches here with id set to
    // R.id.privacyPolicy, after four successful lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
