/*
 * Binds the fragment_store layout: a ConstraintLayout root holding a TouchInterceptorFrameLayout,
 * a ParallaxBackgroundView, a ScrollView and a nested content section. inflate creates the tree
 * and passes it to bind, which finds each child by ID. The content child is handed to
 * StoreContentBinding.bind, so its own views are exposed as one nested binding object. Any missing
 * view ends binding with a NullPointerException.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.store.view.ParallaxBackgroundView;
import com.dalvavel.concepts.view.TouchInterceptorFrameLayout;

public final class FragmentStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view. Its root is the view found under R.id.content.
   */
  @NonNull
  public final StoreContentBinding content;

  @NonNull
  public final TouchInterceptorFrameLayout pleaseWait;

  @NonNull
  public final ParallaxBackgroundView storeBackground;

  @NonNull
  public final ScrollView storeContentView;

  private FragmentStoreBinding(@NonNull ConstraintLayout rootView, @NonNull StoreContentBinding content,
      @NonNull TouchInterceptorFrameLayout pleaseWait,
      @NonNull ParallaxBackgroundView storeBackground, @NonNull ScrollView storeContentView) {
    this.rootView = rootView;
    this.content = content;
    this.pleaseWait = pleaseWait;
    this.storeBackground = storeBackground;
    this.storeContentView = storeContentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Deferred attachment: parent shapes the root's LayoutParams, and it must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      // Looked up as a plain View because only its presence is checked here. The nested bind then
      // checks the children it needs.
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups and throws its own missing-ID
      // exception. A gap inside the content section is therefore reported before any gap in
      // pleaseWait, storeBackground or storeContentView.
      StoreContentBinding binding_content = StoreContentBinding.bind(content);

      id = R.id.pleaseWait;
      TouchInterceptorFrameLayout pleaseWait = ViewBindings.findChildViewById(rootView, id);
      if (pleaseWait == null) {
        break missingId;
      }

      id = R.id.storeBackground;
      ParallaxBackgroundView storeBackground = ViewBindings.findChildViewById(rootView, id);
      if (storeBackground == null) {
        break missingId;
      }

      id = R.id.storeContentView;
      ScrollView storeContentView = ViewBindings.findChildViewById(rootView, id);
      if (storeContentView == null) {
        break missingId;
      }

      return new FragmentStoreBinding((ConstraintLayout) rootView, binding_content, pleaseWait,
          storeBackground, storeContentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
