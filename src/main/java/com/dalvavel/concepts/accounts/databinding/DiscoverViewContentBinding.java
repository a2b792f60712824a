/*
 * Binds a checkbox and a text field that the discover_view_content layout puts into a caller's
 * parent. inflate adds the layout straight into that parent and then calls bind on the parent
 * itself, which looks up both views and stops at the first one missing.
 */
package com.dalvavel.concepts.accounts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dalvavel.concepts.accounts.R;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

public final class DiscoverViewContentBinding {
  public final CheckBox discoverCheckbox;

  public final EditText discoverTextField;

  /**
   * When the binding comes from inflate, this is the caller's parent rather than a view from the
   * layout, so getRoot returns the caller's own container.
   */
  private final View rootView;

  private DiscoverViewContentBinding(View rootView, CheckBox discoverCheckbox,
      EditText discoverTextField) {
    this.rootView = rootView;
    this.discoverCheckbox = discoverCheckbox;
    this.discoverTextField = discoverTextField;
  }

  public View getRoot() {
    return rootView;
  }

  public static DiscoverViewContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A null parent is reported before any inflation; if the report call returns, inflate returns
    // null.
    if (parent == null) {
      ProtoKeyDispatcher.throwNullPointer("parent");
      return null;
    }
    // The two-argument inflate attaches the layout to a non-null parent. Its return value is
    // ignored, and bind searches from the parent, so same-id views already in the parent can also
    // match.
    inflater.inflate(R.layout.discover_view_content, parent);
    return bind(parent);
  }

  public static DiscoverViewContentBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one ends the search.
    int id;
    missingId: {
      id = R.id.discoverCheckbox;
      CheckBox discoverCheckbox = (CheckBox) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (discoverCheckbox == null) {
        break missingId;
      }

      id = R.id.discoverTextField;
      EditText discoverTextField = (EditText) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (discoverTextField == null) {
        break missingId;
      }

      return new DiscoverViewContentBinding(rootView, discoverCheckbox, discoverTextField);
    }
    // id holds the lookup that failed; for example, a missing text field is reported with the name
    // of R.id.discoverTextField.
    ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
