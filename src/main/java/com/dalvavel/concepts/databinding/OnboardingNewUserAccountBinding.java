/*
 * Wraps onboarding_new_user_account, whose root is an OnboardingAccountScreen view; getRoot
 * returns it typed as that class, and no child views are resolved. Both inflate overloads end in
 * bind, which null-checks and casts the root.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.help.OnboardingAccountScreen;

public final class OnboardingNewUserAccountBinding implements ViewBinding {
  @NonNull
  private final OnboardingAccountScreen rootView;

  private OnboardingNewUserAccountBinding(@NonNull OnboardingAccountScreen rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public OnboardingAccountScreen getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingNewUserAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingNewUserAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the OnboardingAccountScreen root rather than parent.
    View root = inflater.inflate(R.layout.onboarding_new_user_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingNewUserAccountBinding bind(@NonNull View rootView) {
    // A cast of null succeeds in Java, so without this check a null root would be stored in the
    // non-null field.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an OnboardingAccountScreen throws ClassCastException here.
    return new OnboardingNewUserAccountBinding((OnboardingAccountScreen) rootView);
  }
}
