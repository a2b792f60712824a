/*
 * Binds the brush_pack_cell_brush layout, a ConstraintLayout holding a brush icon and a brush
 * title. inflate produces the root and calls bind. bind looks up the icon and then the title by
 * id, and creates the binding only if both exist. On failure it reports the id of the first child
 * it could not find.
 */
package com.dalvavel.concepts.brushes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvavel.concepts.brushes.R;

import unnamed.ViewModelUtils;
import unnamed.ProtoKeyDispatcher;

public final class BrushPackCellBrushBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView brushIcon;

  @NonNull
  public final TextView brushTitle;

  private BrushPackCellBrushBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView brushIcon, @NonNull TextView brushTitle) {
    this.rootView = rootView;
    this.brushIcon = brushIcon;
    this.brushTitle = brushTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrushPackCellBrushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrushPackCellBrushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Adding the view afterwards requires parent
    // to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.brush_pack_cell_brush, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BrushPackCellBrushBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before each lookup, a break leaves it pointing at the missing child.
    // For example, with brushIcon absent, the message names brushIcon and brushTitle is never
    // looked up.
    missingId: {
      id = R.id.brushIcon;
      ImageView brushIcon = (ImageView) ViewModelUtils.findChildViewById(id, rootView);
      if (brushIcon == null) {
        break missingId;
      }

      id = R.id.brushTitle;
      TextView brushTitle = (TextView) ViewModelUtils.findChildViewById(id, rootView);
      if (brushTitle == null) {
        break missingId;
      }

      // The casts require the root to be a ConstraintLayout, brushIcon to be an ImageView and
      // brushTitle to be a TextView.
      return new BrushPackCellBrushBinding((ConstraintLayout) rootView, brushIcon, brushTitle);
    }
    // If ProtoKeyDispatcher.fail returns, bind returns null.
    String missingId = rootView.getResources().getResourceName(id);
    ProtoKeyDispatcher.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
