/*
 * Wraps the keyboardshortcuts_content layout so callers get its root ConstraintLayout and three
 * child views as typed final fields. inflate builds the view tree and hands the root to bind. bind
 * looks up each required id in field order, casts it, and constructs the binding only once all
 * three are found. Otherwise it stops at the first absent id and passes that id's resource name to
 * ProtoKeyDispatcher.throwNullPointer.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.view.BackButton;
import com.dalvavel.concepts.view.CollapsableSection;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

public final class KeyboardshortcutsContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CollapsableSection keyboardSection;

  @NonNull
  public final RecyclerView keyboardShortcutsList;

  @NonNull
  public final BackButton settingsBack;

  /**
   * Private, so bind is the only path that creates an instance, and every argument it passes has
   * already passed its null check.
   */
  private KeyboardshortcutsContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CollapsableSection keyboardSection, @NonNull RecyclerView keyboardShortcutsList,
      @NonNull BackButton settingsBack) {
    this.rootView = rootView;
    this.keyboardSection = keyboardSection;
    this.keyboardShortcutsList = keyboardShortcutsList;
    this.settingsBack = settingsBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardshortcutsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardshortcutsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root; attach stays
    // false, which makes inflate return the root itself, and attaching is left to addView below.
    View root = inflater.inflate(R.layout.keyboardshortcuts_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardshortcutsContentBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block with id still holding the id that failed: if
    // keyboardShortcutsList is absent, id equals R.id.keyboardShortcutsList and the message names
    // that resource.
    missingId: {
      id = R.id.keyboardSection;
      CollapsableSection keyboardSection = (CollapsableSection) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (keyboardSection == null) {
        break missingId;
      }

      id = R.id.keyboardShortcutsList;
      RecyclerView keyboardShortcutsList = (RecyclerView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (keyboardShortcutsList == null) {
        break missingId;
      }

      id = R.id.settingsBack;
      BackButton settingsBack = (BackButton) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (settingsBack == null) {
        break missingId;
      }

      return new KeyboardshortcutsContentBinding((ConstraintLayout) rootView, keyboardSection,
          keyboardShortcutsList, settingsBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if the call above returns normally.
    return null;
  }
}
