/*
 * Binds the rename dialog's layout to a typed holder for its one required EditText, either by
 * inflating the layout into a given parent or by binding a view that already exists.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvavel.concepts.R;

import unnamed.ViewModelUtils;
import unnamed.ProtoKeyDispatcher;

public final class RenameDialogBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText labelField;

  private RenameDialogBinding(@NonNull View rootView, @NonNull EditText labelField) {
    this.rootView = rootView;
    this.labelField = labelField;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RenameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    if (parent == null) {
      ProtoKeyDispatcher.fail("parent");
      return null;
    }
    // The two-argument inflate attaches the layout to parent, so bind searches from parent for
    // labelField, and getRoot then returns parent rather than the inflated layout.
    inflater.inflate(R.layout.rename_dialog, parent);
    return bind(parent);
  }

  @NonNull
  public static RenameDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.labelField;
      EditText labelField = (EditText) ViewModelUtils.findViewByIdRecursive(R.id.labelField, rootView);
      if (labelField == null) {
        break missingId;
      }

      return new RenameDialogBinding((View) rootView, labelField);
    }
    // id still names the lookup that failed, and its resource name goes into the failure message.
    String missingId = rootView.getResources().getResourceName(id);
    ProtoKeyDispatcher.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
