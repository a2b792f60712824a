/*
 * Binds the edit field and label of the grid_slider_value_content layout, which is inflated
 * straight into a given parent, so the parent itself becomes the binding root. inflate adds the
 * layout to the parent and then hands the parent to bind. bind looks up editText and then label,
 * and reports the first one missing.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dalvavel.concepts.R;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

public final class GridSliderValueContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView label;

  private GridSliderValueContentBinding(@NonNull View rootView, @NonNull EditText editText,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.editText = editText;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GridSliderValueContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here before inflation, even though the parameter is annotated
    // @NonNull.
    if (parent == null) {
      ProtoKeyDispatcher.throwNullPointer("parent");
      return null;
    }
    // The two-argument inflate attaches the layout to parent because parent is non-null. Its
    // return value is ignored.
    inflater.inflate(R.layout.grid_slider_value_content, parent);
    // Binds against parent, not the inflated view, so getRoot returns the parent.
    return bind(parent);
  }

  @NonNull
  public static GridSliderValueContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.editText;
      EditText editText = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (editText == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (label == null) {
        break missingId;
      }

      return new GridSliderValueContentBinding(rootView, editText, label);
    }
    ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
