/*
 * Wraps the brush_pack_cell_heading layout, whose root is itself a SpacerView with no child views
 * to look up. inflate passes the inflated root to bind. bind only checks the root for null and
 * casts it before building the binding.
 */
package com.dalvavel.concepts.brushes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvavel.concepts.brushes.R;
import com.dalvavel.concepts.brushes.view.SpacerView;

import unnamed.ProtoKeyDispatcher;

public final class BrushPackCellHeadingBinding implements ViewBinding {
  @NonNull
  private final SpacerView rootView;

  private BrushPackCellHeadingBinding(@NonNull SpacerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SpacerView getRoot() {
    return rootView;
  }

  @NonNull
  public static BrushPackCellHeadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrushPackCellHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand after inflating, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.brush_pack_cell_heading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BrushPackCellHeadingBinding bind(@NonNull View rootView) {
    // With no id lookups here, a null root is the only case checked. ProtoKeyDispatcher.fail
    // receives the literal text rootView, and if it returns, bind returns null.
    if (rootView == null) {
      ProtoKeyDispatcher.fail("rootView");
      return null;
    }

    // The layout root must be a SpacerView or a subclass of it; any other root raises
    // ClassCastException.
    return new BrushPackCellHeadingBinding((SpacerView) rootView);
  }
}
