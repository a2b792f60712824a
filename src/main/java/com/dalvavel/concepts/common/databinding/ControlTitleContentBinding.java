/*
 * Binds an icon and a title inside a control_title_content layout that is inflated straight into a
 * given parent. The parent itself serves as the binding's root, so bind looks the two children up
 * under it and reports the first missing id.
 */
package com.dalvavel.concepts.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dalvavel.concepts.common.R;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

public final class ControlTitleContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatTextView title;

  private ControlTitleContentBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlTitleContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      ProtoKeyDispatcher.throwNullPointer("parent");
      return null;
    }
    // The two-argument inflate attaches the layout's contents to parent, which is why parent, not
    // an inflated view, is passed to bind.
    inflater.inflate(R.layout.control_title_content, parent);
    return bind(parent);
  }

  @NonNull
  public static ControlTitleContentBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (title == null) {
        break missingId;
      }

      return new ControlTitleContentBinding(rootView, icon, title);
    }
    // Reached only through a break; id then names the missing view, checking icon first and title
    // second.
    ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
