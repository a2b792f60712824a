/*
 * Inflates the activity_store layout and holds typed references to its ConstraintLayout root and
 * two required children: a FragmentContainerView and a HoverInterceptor. Both inflate overloads
 * end in bind. bind looks up each child by id and either builds the binding or throws a
 * NullPointerException that names the first id it could not find. Every field is final, so a
 * binding stays tied to the one view tree it was built from.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.common.view.HoverInterceptor;

public final class ActivityStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContentStore;

  @NonNull
  public final HoverInterceptor hoverInterceptor;

  private ActivityStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContentStore,
      @NonNull HoverInterceptor hoverInterceptor) {
    this.rootView = rootView;
    this.fragmentContentStore = fragmentContentStore;
    this.hoverInterceptor = hoverInterceptor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params and the root stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and the
    // addView below does the attaching, so attachToParent true with a null parent fails at that
    // call.
    View root = inflater.inflate(R.layout.activity_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.fragment_content_store;
      FragmentContainerView fragmentContentStore = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContentStore == null) {
        break missingId;
      }

      id = R.id.hoverInterceptor;
      HoverInterceptor hoverInterceptor = ViewBindings.findChildViewById(rootView, id);
      if (hoverInterceptor == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityStoreBinding((ConstraintLayout) rootView, fragmentContentStore,
          hoverInterceptor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
