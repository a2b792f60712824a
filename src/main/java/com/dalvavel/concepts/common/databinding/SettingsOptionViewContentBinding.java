/*
 * Binds the settings_option_view_content layout, whose ConstraintLayout root holds title,
 * description, icon and lock image views. The inflate overloads create the root detached,
 * optionally add it to a parent, and pass it to bind. bind looks up the four children by id in a
 * fixed order, treats the root itself as the settingsOption container, and reports the first id it
 * cannot find.
 */
package com.dalvavel.concepts.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvavel.concepts.common.R;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

public final class SettingsOptionViewContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView lockedView;

  @NonNull
  public final ConstraintLayout settingsOption;

  @NonNull
  public final TextView titleView;

  private SettingsOptionViewContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionView, @NonNull ImageView iconView,
      @NonNull ImageView lockedView, @NonNull ConstraintLayout settingsOption,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.descriptionView = descriptionView;
    this.iconView = iconView;
    this.lockedView = lockedView;
    this.settingsOption = settingsOption;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsOptionViewContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsOptionViewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the ConstraintLayout root rather than the
    // parent; the one-argument overload passes a null parent and never attaches.
    View root = inflater.inflate(R.layout.settings_option_view_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsOptionViewContentBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.descriptionView;
      TextView descriptionView = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.lockedView;
      ImageView lockedView = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (lockedView == null) {
        break missingId;
      }

      // The settingsOption field is the root view, not a child, so it has no id lookup; rootView
      // and settingsOption therefore refer to the same ConstraintLayout.
      ConstraintLayout settingsOption = (ConstraintLayout) rootView;

      id = R.id.titleView;
      TextView titleView = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (titleView == null) {
        break missingId;
      }

      return new SettingsOptionViewContentBinding((ConstraintLayout) rootView, descriptionView,
          iconView, lockedView, settingsOption, titleView);
    }
    // id holds the lookup that failed, in the order descriptionView, iconView, lockedView,
    // titleView; for example a layout lacking lockedView reports that id even if titleView is
    // missing too.
    ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
