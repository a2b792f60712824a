/*
 * Holds typed references to the views of the drawingscale_view layout, whose root is a
 * ConstraintLayout. inflate creates the tree, attaches it to parent only when asked, and passes
 * the inflated root to bind. bind looks up five children by ID and stops at the first missing one
 * with a NullPointerException naming it.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvavel.concepts.R;

public final class DrawingscaleViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView drawingScaleShortcutsLabel;

  @NonNull
  public final TextView ratioDivider;

  @NonNull
  public final LinearLayout shortcutsList;

  @NonNull
  public final EditText userField;

  @NonNull
  public final EditText worldField;

  private DrawingscaleViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView drawingScaleShortcutsLabel, @NonNull TextView ratioDivider,
      @NonNull LinearLayout shortcutsList, @NonNull EditText userField,
      @NonNull EditText worldField) {
    this.rootView = rootView;
    this.drawingScaleShortcutsLabel = drawingScaleShortcutsLabel;
    this.ratioDivider = ratioDivider;
    this.shortcutsList = shortcutsList;
    this.userField = userField;
    this.worldField = worldField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawingscaleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawingscaleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams for the root while attachment is deferred. When attachToParent
    // is true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.drawingscale_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawingscaleViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.drawingScaleShortcutsLabel;
      TextView drawingScaleShortcutsLabel = ViewBindings.findChildViewById(rootView, id);
      if (drawingScaleShortcutsLabel == null) {
        break missingId;
      }

      id = R.id.ratioDivider;
      TextView ratioDivider = ViewBindings.findChildViewById(rootView, id);
      if (ratioDivider == null) {
        break missingId;
      }

      id = R.id.shortcutsList;
      LinearLayout shortcutsList = ViewBindings.findChildViewById(rootView, id);
      if (shortcutsList == null) {
        break missingId;
      }

      // The IDs user_field and world_field are written in snake case while the fields are
      // userField and worldField. Renaming either ID in the layout means updating these
      // references.
      id = R.id.user_field;
      EditText userField = ViewBindings.findChildViewById(rootView, id);
      if (userField == null) {
        break missingId;
      }

      id = R.id.world_field;
      EditText worldField = ViewBindings.findChildViewById(rootView, id);
      if (worldField == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all children are found. A wrong root type
      // therefore shows up as a ClassCastException, and only when no ID is missing.
      return new DrawingscaleViewBinding((ConstraintLayout) rootView, drawingScaleShortcutsLabel,
          ratioDivider, shortcutsList, userField, worldField);
    }
    // id still holds the lookup that failed, and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
