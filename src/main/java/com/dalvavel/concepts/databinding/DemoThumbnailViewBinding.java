/*
 * Binds a single ImageView from a layout inflated directly into a required parent, and keeps that
 * parent as the root. A null parent is rejected before inflating. Otherwise the two-argument
 * inflate attaches the layout to parent, and bind searches parent for imageView.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalvavel.concepts.R;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

public final class DemoThumbnailViewBinding {
  private final View rootView;

  public final ImageView imageView;

  private DemoThumbnailViewBinding(View rootView, ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }


  public View getRoot() {
    return rootView;
  }

  public static DemoThumbnailViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      ProtoKeyDispatcher.throwNullPointer("parent");
      return null;
    }
    inflater.inflate(R.layout.demo_thumbnail_view, parent);
    return bind(parent);
  }

  public static DemoThumbnailViewBinding bind(View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      ImageView imageView =
          (ImageView) ViewModelUtils.findChildViewById(R.id.imageView, rootView);
      if (imageView == null) {
        id = R.id.imageView;
        break missingId;
      }

      // When reached through inflate, rootView is the caller's parent, not the inflated layout.
      return new DemoThumbnailViewBinding(rootView, imageView);
    }
    ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
    // Null is returned only if the call above returns.
    return null;
  }
}
