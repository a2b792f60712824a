/*
 * Binds an expandIndicator ImageView and a HeaderTitleText that the header_title_content layout
 * places directly into a parent supplied by the caller. inflate attaches the layout's views to
 * parent and binds against parent, so the binding's root is that parent ViewGroup. bind throws a
 * NullPointerException naming whichever of the two IDs is absent first.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.view.HeaderTitleText;

public final class HeaderTitleContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView expandIndicator;

  @NonNull
  public final HeaderTitleText titleText;

  private HeaderTitleContentBinding(@NonNull View rootView, @NonNull ImageView expandIndicator,
      @NonNull HeaderTitleText titleText) {
    this.rootView = rootView;
    this.expandIndicator = expandIndicator;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTitleContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, this two-argument inflate attaches to parent and returns it,
    // which is why bind is given parent.
    inflater.inflate(R.layout.header_title_content, parent);
    return bind(parent);
  }

  @NonNull
  public static HeaderTitleContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.expandIndicator;
      ImageView expandIndicator = ViewBindings.findChildViewById(rootView, id);
      if (expandIndicator == null) {
        break missingId;
      }

      id = R.id.titleText;
      HeaderTitleText titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View type is accepted as the root.
      return new HeaderTitleContentBinding(rootView, expandIndicator, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
