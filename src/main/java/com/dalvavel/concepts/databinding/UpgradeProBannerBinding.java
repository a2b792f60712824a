/*
 * Binds the upgrade_pro_banner layout, which has one required text view. inflate adds the layout
 * to a caller-given parent, then binds with that parent as the root. bind either finds
 * upgradeToProMessage or passes its resource name to ProtoKeyDispatcher.throwNullPointerException.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalvavel.concepts.R;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

public final class UpgradeProBannerBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView upgradeToProMessage;

  private UpgradeProBannerBinding(@NonNull View rootView,
      @NonNull TextView upgradeToProMessage) {
    this.rootView = rootView;
    this.upgradeToProMessage = upgradeToProMessage;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  // The layout is inflated straight into the parent, which then serves as the binding's root.
  @NonNull
  public static UpgradeProBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This guards the @NonNull parameter, which a Java caller can still pass as null.
    if (parent == null) {
      ProtoKeyDispatcher.throwNullPointerException("parent");
      return null;
    }
    inflater.inflate(R.layout.upgrade_pro_banner, parent);
    // bind receives the parent, not the inflated layout, so getRoot later returns the parent.
    return bind(parent);
  }

  @NonNull
  public static UpgradeProBannerBinding bind(@NonNull View rootView) {
    // id names the one required view, so a break can report it by resource name.
    int id;
    missingId: {
      id = R.id.upgradeToProMessage;
      TextView upgradeToProMessage = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (upgradeToProMessage == null) {
        break missingId;
      }

      // The root kept is the view passed in, whatever its type, since this class never casts it.
      return new UpgradeProBannerBinding(rootView, upgradeToProMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ProtoKeyDispatcher.throwNullPointerException("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
