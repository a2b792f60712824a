/*
 * Binds the Apple sign-in layout, whose root is a ConstraintLayout, to the views
 * appleSignInTopBar, backBtn and webViewContainer. inflate creates the layout, optionally adds it
 * to a parent and hands the root to bind. bind finds each child by id and returns a binding only
 * when all three exist.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvavel.concepts.R;

public final class AccountAppleSignInViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout appleSignInTopBar;

  public final ImageButton backBtn;

  public final FrameLayout webViewContainer;

  private AccountAppleSignInViewBinding(ConstraintLayout rootView,
      FrameLayout appleSignInTopBar, ImageButton backBtn,
      FrameLayout webViewContainer) {
    this.rootView = rootView;
    this.appleSignInTopBar = appleSignInTopBar;
    this.backBtn = backBtn;
    this.webViewContainer = webViewContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AccountAppleSignInViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AccountAppleSignInViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater gets attach set to false, so a non-null parent only supplies layout parameters.
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.account_apple_sign_in_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AccountAppleSignInViewBinding bind(View rootView) {
    int id;
    // id is overwritten before each lookup, so a break leaves it naming the view that failed. For
    // example, if the top bar and the back button are both absent, only the top bar is reported.
    missingId: {
      id = R.id.apple_sign_in_top_bar;
      FrameLayout appleSignInTopBar = ViewBindings.findChildViewById(rootView, id);
      if (appleSignInTopBar == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.webViewContainer;
      FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      // The root is cast, so a root that is not a ConstraintLayout throws ClassCastException
      // rather than the missing-view error.
      return new AccountAppleSignInViewBinding((ConstraintLayout) rootView, appleSignInTopBar,
          backBtn, webViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
