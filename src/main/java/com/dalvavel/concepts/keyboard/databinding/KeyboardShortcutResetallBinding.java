/*
 * Binds the keyboard_shortcut_resetall layout. inflate creates the layout and hands its root to
 * bind. bind finds the required resetButton TextView and wraps it with the root in an immutable
 * binding. Callers either inflate a new layout or bind a root that already exists, and both paths
 * end in bind's check for the button.
 */
package com.dalvavel.concepts.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvavel.concepts.keyboard.R;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

/**
 * A view binding for layout 'keyboard_shortcut_resetall'
 */
public final class KeyboardShortcutResetallBinding {
  private final ConstraintLayout rootView;

  public final TextView resetButton;

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static KeyboardShortcutResetallBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private KeyboardShortcutResetallBinding(ConstraintLayout rootView, TextView resetButton) {
    this.rootView = rootView;
    this.resetButton = resetButton;
  }

  /**
   * The root must be a ConstraintLayout or the cast throws. If resetButton is absent, the message
   * passed to throwNullPointer holds the id's full resource name, and null is returned if that
   * call returns.
   */
  public static KeyboardShortcutResetallBinding bind(View rootView) {
    int id;

    id = R.id.resetButton;
    TextView resetButton = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
    if (resetButton != null) {
      return new KeyboardShortcutResetallBinding((ConstraintLayout) rootView, resetButton);
    }
    ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }

  public static KeyboardShortcutResetallBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent without attaching lets the parent supply layout params, and attaching
    // separately keeps the returned root equal to the layout's own root for bind. attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.keyboard_shortcut_resetall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
