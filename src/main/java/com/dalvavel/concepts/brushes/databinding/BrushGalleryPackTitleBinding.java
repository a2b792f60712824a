/*
 * Binds the brush_gallery_pack_title layout, whose LinearLayout root holds a description text and
 * a title text. inflate builds the tree and delegates to bind. bind looks up both children by id
 * and builds the binding only when both are found; otherwise it reports the missing id.
 */
package com.dalvavel.concepts.brushes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvavel.concepts.brushes.R;

import unnamed.ViewModelUtils;
import unnamed.ProtoKeyDispatcher;

public final class BrushGalleryPackTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  private BrushGalleryPackTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrushGalleryPackTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrushGalleryPackTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the parent's layout parameters. The manual addView means
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.brush_gallery_pack_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BrushGalleryPackTitleBinding bind(@NonNull View rootView) {
    int id;
    // description is checked before title, and id keeps the last id tried. If both are missing,
    // the message therefore names description.
    missingId: {
      id = R.id.description;
      TextView description = (TextView) ViewModelUtils.findChildViewById(id, rootView);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewModelUtils.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, and both children must be TextView instances;
      // otherwise a cast raises ClassCastException.
      return new BrushGalleryPackTitleBinding((LinearLayout) rootView, description, title);
    }
    // If ProtoKeyDispatcher.fail returns after receiving the resource name, bind returns null.
    String missingId = rootView.getResources().getResourceName(id);
    ProtoKeyDispatcher.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
