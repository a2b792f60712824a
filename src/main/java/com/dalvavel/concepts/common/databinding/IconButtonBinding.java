/*
 * Binds an icon and a message text view of the icon_button layout, which is inflated directly into
 * a required parent. The parent becomes the binding's root, and bind finds both children under it
 * by id, reporting the first one missing.
 */
package com.dalvavel.concepts.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dalvavel.concepts.common.R;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

public final class IconButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView message;

  private IconButtonBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.icon = icon;
    this.message = message;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IconButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected by name before inflating, since the layout has nowhere else to
    // attach.
    if (parent == null) {
      ProtoKeyDispatcher.throwNullPointer("parent");
      return null;
    }
    inflater.inflate(R.layout.icon_button, parent);
    return bind(parent);
  }

  @NonNull
  public static IconButtonBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (message == null) {
        break missingId;
      }

      return new IconButtonBinding(rootView, icon, message);
    }
    // id here is the view not found: R.id.icon if both are missing, since lookups stop at the
    // first failure.
    ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
