/*
 * Wraps the inflated onboarding_store layout, whose root view is itself the FragmentContainerView
 * exposed as onboardingSubscriptionsPage. Both inflate overloads inflate the layout and pass the
 * root to bind, which casts it and builds the binding; getRoot returns that same view.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.dalvavel.concepts.R;

public final class OnboardingStoreBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView onboardingSubscriptionsPage;

  private OnboardingStoreBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView onboardingSubscriptionsPage) {
    this.rootView = rootView;
    this.onboardingSubscriptionsPage = onboardingSubscriptionsPage;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout parameters without adding
    // the view; the view is added below only when attachToParent is set.
    View root = inflater.inflate(R.layout.onboarding_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingStoreBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view in this layout, so the same object fills both fields; a root of
    // any other class fails this cast with a ClassCastException.
    FragmentContainerView onboardingSubscriptionsPage = (FragmentContainerView) rootView;

    return new OnboardingStoreBinding((FragmentContainerView) rootView, onboardingSubscriptionsPage
        );
  }
}
