/*
 * Binds onboarding_new_user_account_content, a ConstraintLayout root with five TextViews: two
 * description lines, a heading, and the sign-in/up and skip entries. inflate builds the tree and
 * passes its root to bind, which resolves all five children by id in field order before calling
 * the private constructor. The first id not found stops binding with a NullPointerException naming
 * that id, so a returned binding always has every field set.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvavel.concepts.R;

public final class OnboardingNewUserAccountContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountDescription1;

  @NonNull
  public final TextView accountDescription2;

  @NonNull
  public final TextView heading;

  /**
   * onboardingAccountSignInUp and onboardingAccountSkip are held as TextViews; bind requires only
   * that the views under these ids be TextViews or subclasses of them.
   */
  @NonNull
  public final TextView onboardingAccountSignInUp;

  @NonNull
  public final TextView onboardingAccountSkip;

  private OnboardingNewUserAccountContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountDescription1, @NonNull TextView accountDescription2,
      @NonNull TextView heading, @NonNull TextView onboardingAccountSignInUp,
      @NonNull TextView onboardingAccountSkip) {
    this.rootView = rootView;
    this.accountDescription1 = accountDescription1;
    this.accountDescription2 = accountDescription2;
    this.heading = heading;
    this.onboardingAccountSignInUp = onboardingAccountSignInUp;
    this.onboardingAccountSkip = onboardingAccountSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingNewUserAccountContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingNewUserAccountContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root instead of parent, so bind receives the
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.onboarding_new_user_account_content, parent, false);
    if (attachToParent) {
      // Only taken when attachToParent is true, and then parent must be non-null; the root is
      // appended as its last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingNewUserAccountContentBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Five lookups run in field order and the first miss breaks out. Example: if
    // accountDescription2 and onboardingAccountSkip are both absent, id is
    // R.id.accountDescription2 at the break, and the three lookups after it never run.
    missingId: {
      id = R.id.accountDescription1;
      TextView accountDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (accountDescription1 == null) {
        break missingId;
      }

      id = R.id.accountDescription2;
      TextView accountDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (accountDescription2 == null) {
        break missingId;
      }

      id = R.id.heading;
      // R.id.heading is the same id the other page bindings use; only views under this rootView
      // are searched.
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.onboardingAccountSignInUp;
      TextView onboardingAccountSignInUp = ViewBindings.findChildViewById(rootView, id);
      if (onboardingAccountSignInUp == null) {
        break missingId;
      }

      id = R.id.onboardingAccountSkip;
      TextView onboardingAccountSkip = ViewBindings.findChildViewById(rootView, id);
      if (onboardingAccountSkip == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a missing child is reported before a wrong root
      // type would raise ClassCastException.
      return new OnboardingNewUserAccountContentBinding((ConstraintLayout) rootView,
          accountDescription1, accountDescription2, heading, onboardingAccountSignInUp,
          onboardingAccountSkip);
    }
    // Reached only through a break; getResourceName gives the package:type/name form of the
    // failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
