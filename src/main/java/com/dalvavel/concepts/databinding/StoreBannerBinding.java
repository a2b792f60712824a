/*
 * Binds a description text, a highlight strip and an icon view that the store_banner layout places
 * inside a given parent. inflate adds the layout's views directly into that parent and then binds
 * the parent itself, so getRoot returns the parent rather than a separately inflated root. bind
 * checks the three ids in turn and reports the first one it cannot find.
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

public final class StoreBannerBinding {
  /**
   * Holds whatever view bind received, with no cast, so it may be any View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView description;

  /**
   * Typed as plain View, so bind accepts a view of any class with this id.
   */
  @NonNull
  public final View highlightStrip;

  @NonNull
  public final ImageView iconView;

  private StoreBannerBinding(@NonNull View rootView, @NonNull TextView description,
      @NonNull View highlightStrip, @NonNull ImageView iconView) {
    this.rootView = rootView;
    this.description = description;
    this.highlightStrip = highlightStrip;
    this.iconView = iconView;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required: the two-argument LayoutInflater.inflate attaches to a non-null root, and
    // bind then searches that same parent.
    if (parent == null) {
      ProtoKeyDispatcher.throwNullPointer("parent");
      return null;
    }

    // The return value is ignored; binding uses parent directly, so the layout's views must end up
    // under it.
    inflater.inflate(R.layout.store_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static StoreBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (description == null) {
        break missingId;
      }

      id = R.id.highlightStrip;
      View highlightStrip = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (highlightStrip == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = (ImageView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (iconView == null) {
        break missingId;
      }

      return new StoreBannerBinding(rootView, description, highlightStrip, iconView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
