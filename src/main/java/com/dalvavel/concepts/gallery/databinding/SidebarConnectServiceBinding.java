/*
 * Exposes the message text and the openConnectService text view of the sidebar_connect_service
 * layout, whose root is a LinearLayout. Inflation creates the layout without attaching, adds it to
 * the parent only when attachToParent is set, and hands it to bind. bind looks both children up by
 * ID and builds the binding, or reports the first missing ID through
 * ProtoKeyDispatcher.throwNullPointer.
 */
package com.dalvavel.concepts.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dalvavel.concepts.gallery.R;

import unnamed.ViewModelUtils;
import unnamed.ProtoKeyDispatcher;

public final class SidebarConnectServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final TextView openConnectService;

  private SidebarConnectServiceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView message, @NonNull TextView openConnectService) {
    this.rootView = rootView;
    this.message = message;
    this.openConnectService = openConnectService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SidebarConnectServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SidebarConnectServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and attaching with addView only on request keeps a call with a null
    // parent and attachToParent false from touching the parent.
    View root = inflater.inflate(R.layout.sidebar_connect_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SidebarConnectServiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The message ID is looked up first, so if both children are absent the error names
      // id/message. id is reassigned before each lookup so the report matches the failed one.
      id = R.id.message;
      AppCompatTextView message = (AppCompatTextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (message == null) {
        break missingId;
      }

      id = R.id.openConnectService;
      TextView openConnectService = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (openConnectService == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here, so binding a view with another root class fails
      // with a ClassCastException, not a missing-ID message.
      return new SidebarConnectServiceBinding((LinearLayout) rootView, message, openConnectService
          );
    }
    ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
