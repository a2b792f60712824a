/*
 * Exposes the keyboard-shortcut views of the keyboard_content layout: three TextViews, a
 * SwitchCompat, and the root ConstraintLayout itself. inflate builds a new root, adds it to a
 * parent only when asked, and hands it to bind. bind looks up the four children by id and stops at
 * the first one that is missing, reporting its resource name.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvavel.concepts.R;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

public final class KeyboardContentBinding {
  @NonNull
  public final TextView editShortcuts;

  @NonNull
  public final SwitchCompat enableKeyboardShortcuts;

  @NonNull
  public final TextView keyboardShortcutsDescription;

  @NonNull
  public final TextView keyboardShortcutsTitle;

  /**
   * Not looked up by id: it is the root cast to ConstraintLayout, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  private KeyboardContentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView editShortcuts,
      @NonNull SwitchCompat enableKeyboardShortcuts, @NonNull TextView keyboardShortcutsDescription,
      @NonNull TextView keyboardShortcutsTitle, @NonNull ConstraintLayout mainContainer) {
    this.rootView = rootView;
    this.editShortcuts = editShortcuts;
    this.enableKeyboardShortcuts = enableKeyboardShortcuts;
    this.keyboardShortcutsDescription = keyboardShortcutsDescription;
    this.keyboardShortcutsTitle = keyboardShortcutsTitle;
    this.mainContainer = mainContainer;
  }

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters for parent. The
    // root is added afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.keyboard_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardContentBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    // Only the four child ids are checked here. If all four exist but the root is not a
    // ConstraintLayout, the cast below throws ClassCastException instead of producing the
    // missing-view message.
    missingId: {
      id = R.id.editShortcuts;
      TextView editShortcuts = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (editShortcuts == null) {
        break missingId;
      }

      id = R.id.enableKeyboardShortcuts;
      SwitchCompat enableKeyboardShortcuts = (SwitchCompat) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (enableKeyboardShortcuts == null) {
        break missingId;
      }

      id = R.id.keyboardShortcutsDescription;
      TextView keyboardShortcutsDescription = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (keyboardShortcutsDescription == null) {
        break missingId;
      }

      id = R.id.keyboardShortcutsTitle;
      TextView keyboardShortcutsTitle = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (keyboardShortcutsTitle == null) {
        break missingId;
      }

      // Reuses rootView as mainContainer rather than searching for it, so no missing-id check
      // applies to it.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      return new KeyboardContentBinding((ConstraintLayout) rootView, editShortcuts,
          enableKeyboardShortcuts, keyboardShortcutsDescription, keyboardShortcutsTitle,
          mainContainer);
    }
    // After a break, id is the id of the child that was not found; for example, it is
    // R.id.enableKeyboardShortcuts when only editShortcuts resolved.
    String missingId = rootView.getResources().getResourceName(id);
    ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
