/*
 * Wraps the newsletter_signup_dialog_view layout, whose only bound view is its
 * NewsletterSignupView root; no child views are looked up. inflate builds the layout and passes
 * its root to bind, which only checks the root for null and casts it.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.social.view.NewsletterSignupView;

public final class NewsletterSignupDialogViewBinding implements ViewBinding {
  @NonNull
  private final NewsletterSignupView rootView;

  private NewsletterSignupDialogViewBinding(@NonNull NewsletterSignupView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NewsletterSignupView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsletterSignupDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsletterSignupDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.newsletter_signup_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsletterSignupDialogViewBinding bind(@NonNull View rootView) {
    // The check runs despite the NonNull annotation, so a null root fails here with a message
    // naming rootView rather than at a later call.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is any other view type.
    return new NewsletterSignupDialogViewBinding((NewsletterSignupView) rootView);
  }
}
