/*
 * Binds a property field's layout, merged into a given parent, to its EditText and its TextView.
 * inflate inflates into the parent, and bind looks up the EditText and then the TextView. bind
 * reports the first missing id through ProtoKeyDispatcher.fail and returns null.
 */
package com.dalvavel.concepts.controls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvavel.concepts.controls.R;

import unnamed.ViewModelUtils;
import unnamed.ProtoKeyDispatcher;

public final class StatusbarPropertyFieldBinding {
  private final View rootView;

  public final EditText editView;

  public final TextView valueView;

  private StatusbarPropertyFieldBinding(View rootView, EditText editView,
      TextView valueView) {
    this.rootView = rootView;
    this.editView = editView;
    this.valueView = valueView;
  }

  public View getRoot() {
    return rootView;
  }

  /**
   * parent becomes the root of the binding, so a null parent is reported and null returned before
   * any inflation.
   */
  public static StatusbarPropertyFieldBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      ProtoKeyDispatcher.fail("parent");
      return null;
    }
    inflater.inflate(R.layout.statusbar_property_field, parent);
    return bind(parent);
  }

  public static StatusbarPropertyFieldBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.editView;
      EditText editView = (EditText) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (editView == null) {
        break missingId;
      }

      id = R.id.valueView;
      TextView valueView = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (valueView == null) {
        break missingId;
      }

      return new StatusbarPropertyFieldBinding((View) rootView, editView, valueView);
    }
    // If editView is missing, valueView is never looked up, so the message names only the resource
    // name of R.id.editView.
    String missingId = rootView.getResources().getResourceName(id);
    ProtoKeyDispatcher.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
