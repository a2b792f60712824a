/*
 * Gives typed access to the message text and the stripe view of the indexing_active_banner layout.
 * inflate adds the layout's contents straight into the given parent and binds against that parent,
 * so getRoot returns the caller's own container.
 */
package com.dalvavel.concepts.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dalvavel.concepts.gallery.R;

import unnamed.ViewModelUtils;
import unnamed.ProtoKeyDispatcher;

public final class IndexingActiveBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final View stripe;

  private IndexingActiveBannerBinding(@NonNull View rootView, @NonNull TextView message,
      @NonNull View stripe) {
    this.rootView = rootView;
    this.message = message;
    this.stripe = stripe;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexingActiveBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused before inflating, because the contents are attached to it and it
    // serves as the root.
    if (parent == null) {
      ProtoKeyDispatcher.throwNullPointer("parent");
      return null;
    }

    inflater.inflate(R.layout.indexing_active_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static IndexingActiveBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.message;
      TextView message = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (message == null) {
        break missingId;
      }

      id = R.id.stripe;
      // The stripe is kept as a plain View with no cast, so a view of any type with this ID is
      // accepted.
      View stripe = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (stripe == null) {
        break missingId;
      }

      // rootView is stored as given with no cast, so the parent can be any View subclass.
      return new IndexingActiveBannerBinding(rootView, message, stripe);
    }
    ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
