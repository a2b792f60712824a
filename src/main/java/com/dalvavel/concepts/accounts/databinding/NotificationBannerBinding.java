/*
 * Binds the message text and the stripe of the notification_banner layout. inflate adds that
 * layout directly into a required parent, and bind then finds both views under the parent,
 * reporting the first one missing by its resource name.
 */
package com.dalvavel.concepts.accounts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvavel.concepts.accounts.R;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

public final class NotificationBannerBinding {
  public final TextView message;

  /**
   * Kept as a plain View, so the layout may use any view class for the stripe without a cast
   * failing.
   */
  public final View stripe;

  private final View rootView;

  private NotificationBannerBinding(View rootView, TextView message,
      View stripe) {
    this.rootView = rootView;
    this.message = message;
    this.stripe = stripe;
  }

  public View getRoot() {
    return rootView;
  }

  public static NotificationBannerBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // With no parent there is nothing to inflate into; if the report returns, inflate returns
    // null.
    if (parent == null) {
      ProtoKeyDispatcher.throwNullPointer("parent");
      return null;
    }
    // The layout is attached to the parent, and the parent becomes the binding's root, so getRoot
    // returns the caller's container.
    inflater.inflate(R.layout.notification_banner, parent);
    return bind(parent);
  }

  public static NotificationBannerBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one ends the search.
    int id;
    missingId: {
      id = R.id.message;
      TextView message = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (message == null) {
        break missingId;
      }

      id = R.id.stripe;
      View stripe = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (stripe == null) {
        break missingId;
      }

      return new NotificationBannerBinding(rootView, message, stripe);
    }
    // id still holds the lookup that failed, so the message names either message or stripe.
    ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
