/*
 * Binds the dialog_keyboardshortcuts_content layout, a ScrollView root containing a title
 * TextView, a ConstraintLayout and a RecyclerView for the shortcut list. bind looks up those three
 * children by id and reports the first missing one through ProtoKeyDispatcher.fail. It reuses the
 * root itself as settingsScrollContainer.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvavel.concepts.R;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

public final class DialogKeyboardshortcutsContentBinding {
  private final ScrollView rootView;

  public final TextView keyboardShortcutsTitle;

  public final ConstraintLayout mainContainer;

  /**
   * Same object as rootView; it is the cast root, not a looked-up child.
   */
  public final ScrollView settingsScrollContainer;

  public final RecyclerView shortcutsList;

  /**
   * Private, so a binding exists only after bind has found all three children.
   */
  private DialogKeyboardshortcutsContentBinding(ScrollView rootView,
      TextView keyboardShortcutsTitle, ConstraintLayout mainContainer,
      ScrollView settingsScrollContainer, RecyclerView shortcutsList) {
    this.rootView = rootView;
    this.keyboardShortcutsTitle = keyboardShortcutsTitle;
    this.mainContainer = mainContainer;
    this.settingsScrollContainer = settingsScrollContainer;
    this.shortcutsList = shortcutsList;
  }

  public ScrollView getRoot() {
    return rootView;
  }

  public static DialogKeyboardshortcutsContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogKeyboardshortcutsContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_keyboardshortcuts_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogKeyboardshortcutsContentBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.keyboardShortcutsTitle;
      TextView keyboardShortcutsTitle = (TextView) ViewModelUtils.findChildViewById(id, rootView);
      if (keyboardShortcutsTitle == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      ConstraintLayout mainContainer = (ConstraintLayout) ViewModelUtils.findChildViewById(id, rootView);
      if (mainContainer == null) {
        break missingId;
      }

      // Taken from the root between lookups, so it cannot be missing. The next assignment
      // overwrites id, so a later failure still names the right view. A root that is not a
      // ScrollView throws ClassCastException here, before shortcutsList is checked.
      ScrollView settingsScrollContainer = (ScrollView) rootView;

      id = R.id.shortcutsList;
      // A view with this id that is not a RecyclerView throws ClassCastException on the cast
      // instead of reaching the missing-id path.
      RecyclerView shortcutsList = (RecyclerView) ViewModelUtils.findChildViewById(id, rootView);
      if (shortcutsList == null) {
        break missingId;
      }

      return new DialogKeyboardshortcutsContentBinding((ScrollView) rootView, keyboardShortcutsTitle,
          mainContainer, settingsScrollContainer, shortcutsList);
    }
    // For example, a layout without shortcutsList breaks with id equal to R.id.shortcutsList, and
    // the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    ProtoKeyDispatcher.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
