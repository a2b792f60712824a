/*
 * Binds the image, tick and title views of the interests_view layout. inflate attaches the layout
 * directly to the caller's parent and then binds with that parent as the root. bind checks the
 * three ids in order and reports the first one it cannot find.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.dalvavel.concepts.R;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

public final class InterestsViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as AppCompatImageView, so the view with this id must be that class or a subclass, or the
   * cast in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ImageView tick;

  @NonNull
  public final TextView title;

  private InterestsViewBinding(@NonNull View rootView, @NonNull AppCompatImageView image,
      @NonNull ImageView tick, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.tick = tick;
    this.title = title;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InterestsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      ProtoKeyDispatcher.throwNullPointer("parent");
      return null;
    }
    // The two-argument inflate attaches the views to parent and returns parent, so bind receives
    // parent and getRoot later returns it.
    inflater.inflate(R.layout.interests_view, parent);
    return InterestsViewBinding.bind(parent);
  }

  @NonNull
  public static InterestsViewBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image;
      AppCompatImageView image = (AppCompatImageView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.tick;
      ImageView tick = (ImageView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (tick == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (title == null) {
        break missingId;
      }

      // Reached only when image, tick and title were all found, in that order.
      return new InterestsViewBinding(rootView, image, tick, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
