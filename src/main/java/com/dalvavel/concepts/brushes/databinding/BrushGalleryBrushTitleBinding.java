/*
 * Gives typed access to the two text views of the brush_gallery_brush_title layout, so callers do
 * not repeat id lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up each required child by id, casts it and hands the results to the private
 * constructor. If a child is missing, bind instead reports the resource name of that id.
 */
package com.dalvavel.concepts.brushes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvavel.concepts.brushes.R;

import unnamed.ViewModelUtils;
import unnamed.ProtoKeyDispatcher;

public final class BrushGalleryBrushTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView subscribeSaveButton;

  @NonNull
  public final TextView titleText;

  private BrushGalleryBrushTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView subscribeSaveButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.subscribeSaveButton = subscribeSaveButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrushGalleryBrushTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrushGalleryBrushTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets parent supply layout parameters without adding the view. The view is
    // added by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.brush_gallery_brush_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BrushGalleryBrushTitleBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so after a break it names the first missing child. If
    // only titleText is absent, the message names titleText, not subscribeSaveButton.
    missingId: {
      id = R.id.subscribeSaveButton;
      TextView subscribeSaveButton = (TextView) ViewModelUtils.findChildViewById(id, rootView);
      if (subscribeSaveButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) ViewModelUtils.findChildViewById(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root raises
      // ClassCastException here.
      return new BrushGalleryBrushTitleBinding((ConstraintLayout) rootView, subscribeSaveButton,
          titleText);
    }
    // getResourceName returns the package:type/entry form of the id, such as package:id/titleText.
    // If ProtoKeyDispatcher.fail returns, bind returns null.
    String missingId = rootView.getResources().getResourceName(id);
    ProtoKeyDispatcher.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
