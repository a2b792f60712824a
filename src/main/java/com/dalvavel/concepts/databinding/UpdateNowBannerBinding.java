/*
 * Binds the update_now_banner layout by adding its views to a caller's parent. It then searches
 * from that parent for the icon, message and stripe, keeping the parent as the binding's root. A
 * missing id ends the lookups, and its resource name is passed to
 * ProtoKeyDispatcher.throwNullPointerException.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalvavel.concepts.R;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

public final class UpdateNowBannerBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView message;

  @NonNull
  public final View stripe;

  private UpdateNowBannerBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull TextView message, @NonNull View stripe) {
    this.rootView = rootView;
    this.icon = icon;
    this.message = message;
    this.stripe = stripe;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  // The layout is inflated straight into the parent, which then serves as the binding's root.
  @NonNull
  public static UpdateNowBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check runs despite @NonNull, because the annotation does not stop a Java caller from
    // passing null.
    if (parent == null) {
      ProtoKeyDispatcher.throwNullPointerException("parent");
      return null;
    }
    // The two-argument inflate attaches to parent, so its return value is not kept.
    inflater.inflate(R.layout.update_now_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static UpdateNowBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = (ImageView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (message == null) {
        break missingId;
      }

      id = R.id.stripe;
      // stripe is not cast, so any View subclass is accepted under this id.
      View stripe = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (stripe == null) {
        break missingId;
      }

      // The root stored here is whatever view bind received, which is the parent when called from
      // inflate.
      return new UpdateNowBannerBinding(rootView, icon, message, stripe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ProtoKeyDispatcher.throwNullPointerException("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
