/*
 * Binds the shape guide popup content, a LinearLayout root holding an info ImageButton and a title
 * TextView, to a typed holder. inflate builds the layout detached, can add it to a parent, and
 * passes the inflated root to bind. bind looks up both views and reports the first missing one
 * through ProtoKeyDispatcher.fail.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvavel.concepts.R;

import unnamed.ViewModelUtils;
import unnamed.ProtoKeyDispatcher;

public final class ShapeGuidePopupViewContentBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton infoBtn;

  @NonNull
  public final TextView overlayTitle;

  private ShapeGuidePopupViewContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton infoBtn, @NonNull TextView overlayTitle) {
    this.rootView = rootView;
    this.infoBtn = infoBtn;
    this.overlayTitle = overlayTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapeGuidePopupViewContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShapeGuidePopupViewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shape_guide_popup_view_content, parent, false);
    // A non-null parent is required when attachToParent is true, since parent.addView is called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapeGuidePopupViewContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.infoBtn;
      ImageButton infoBtn = (ImageButton) ViewModelUtils.findViewByIdRecursive(R.id.infoBtn, rootView);
      if (infoBtn == null) {
        break missingId;
      }

      id = R.id.overlayTitle;
      TextView overlayTitle = (TextView) ViewModelUtils.findViewByIdRecursive(R.id.overlayTitle, rootView);
      if (overlayTitle == null) {
        break missingId;
      }

      // Both views were found; the root must be a LinearLayout here, or the cast throws
      // ClassCastException.
      return new ShapeGuidePopupViewContentBinding((LinearLayout) rootView, infoBtn, overlayTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ProtoKeyDispatcher.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }

  // Root returned as a plain View.
  public View getRootAsView() {
    // Returns the same LinearLayout as getRoot, typed as View.
    return getRoot();
  }
}
