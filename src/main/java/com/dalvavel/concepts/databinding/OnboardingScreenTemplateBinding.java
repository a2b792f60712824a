/*
 * Binds onboarding_screen_template, a ConstraintLayout root with a single required FrameLayout
 * named panel. inflate builds the tree and passes its root to bind, which looks panel up by id and
 * then calls the private constructor. If panel is missing, binding fails with a
 * NullPointerException carrying its resource name.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvavel.concepts.R;

public final class OnboardingScreenTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * panel is the only child this binding resolves; other views in the layout are not reachable
   * through its fields.
   */
  @NonNull
  public final FrameLayout panel;

  private OnboardingScreenTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout panel) {
    this.rootView = rootView;
    this.panel = panel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingScreenTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingScreenTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root, not parent, so bind gets the ConstraintLayout.
    View root = inflater.inflate(R.layout.onboarding_screen_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingScreenTemplateBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by its resource name.
    int id;
    // With a single lookup there is one way out of the block, so whenever the error path runs, id
    // equals R.id.panel.
    missingId: {
      id = R.id.panel;
      FrameLayout panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after panel has been
      // found.
      return new OnboardingScreenTemplateBinding((ConstraintLayout) rootView, panel);
    }
    // getResourceName turns R.id.panel into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
