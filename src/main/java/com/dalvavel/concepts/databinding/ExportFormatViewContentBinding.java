/*
 * Ties the four required children of the export_format_view_content layout to typed fields, with
 * inflate building the tree and bind doing the lookups. bind searches for descriptionView,
 * iconView, lockedIcon and titleView in that order and stops at the first null, reporting that
 * view's resource name. Only when all four are found does it wrap them together with the
 * ConstraintLayout root.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvavel.concepts.R;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

public final class ExportFormatViewContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView lockedIcon;

  @NonNull
  public final TextView titleView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ExportFormatViewContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionView, @NonNull ImageView iconView,
      @NonNull ImageView lockedIcon, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.descriptionView = descriptionView;
    this.iconView = iconView;
    this.lockedIcon = lockedIcon;
    this.titleView = titleView;
  }

  @NonNull
  public static ExportFormatViewContentBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every search, so after a break it holds the failing id; e.g. with
    // the first three found and titleView absent, the error names titleView.
    missingId: {
      id = R.id.descriptionView;
      TextView descriptionView = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = (ImageView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.lockedIcon;
      ImageView lockedIcon = (ImageView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (lockedIcon == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (titleView == null) {
        break missingId;
      }

      return new ExportFormatViewContentBinding((ConstraintLayout) rootView, descriptionView,
          iconView, lockedIcon, titleView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the error message.
    final String missingId = rootView.getResources().getResourceName(id);
    ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }

  @NonNull
  public static ExportFormatViewContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExportFormatViewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so the root gets layout params suited to it.
    // Attaching happens separately below, so attachToParent set to true needs a non-null parent.
    final View root = inflater.inflate(R.layout.export_format_view_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
