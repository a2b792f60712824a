/*
 * Binds the views of a menu-item layout merged into a given parent. inflate inflates the layout
 * straight into the parent, and bind then resolves a checkbox, a divider and a status label under
 * that parent. bind checks the three ids in a fixed order and stops at the first one it cannot
 * find. It reports that id's resource name through ProtoKeyDispatcher.fail and returns null. Only
 * when all three are found does it build the binding, whose root is the parent itself.
 */
package com.dalvavel.concepts.controls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dalvavel.concepts.controls.R;

import unnamed.ViewModelUtils;
import unnamed.ProtoKeyDispatcher;

public final class PrecisionMenuItemContentBinding {
  private final View rootView;

  public final CheckBox optionActive;

  public final View optionDivider;

  public final TextView optionStatus;

  private PrecisionMenuItemContentBinding(View rootView,
      CheckBox optionActive, View optionDivider, TextView optionStatus) {
    this.rootView = rootView;
    this.optionActive = optionActive;
    this.optionDivider = optionDivider;
    this.optionStatus = optionStatus;
  }

  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is required because the two-argument LayoutInflater.inflate attaches the inflated
   * content to it, so the views to bind live under parent rather than under a separate root.
   */
  public static PrecisionMenuItemContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      ProtoKeyDispatcher.fail("parent");
      return null;
    }
    inflater.inflate(R.layout.precision_menu_item_content, parent);
    return bind(parent);
  }

  public static PrecisionMenuItemContentBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.option_active;
      CheckBox optionActive = (CheckBox) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (optionActive == null) {
        break missingId;
      }

      id = R.id.optionDivider;
      View optionDivider = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (optionDivider == null) {
        break missingId;
      }

      id = R.id.optionStatus;
      TextView optionStatus = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (optionStatus == null) {
        break missingId;
      }

      return new PrecisionMenuItemContentBinding((View) rootView, optionActive, optionDivider,
          optionStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ProtoKeyDispatcher.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
