/*
 * Builds a typed holder for a shortcut section header whose only child is a sectionName text view.
 * The holder comes either from inflate or from bind on an existing root, and it requires that the
 * root is a ConstraintLayout and that it contains that child.
 */
package com.dalvavel.concepts.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvavel.concepts.keyboard.R;

import unnamed.ProtoKeyDispatcher;
import androidx.viewbinding.ViewBindings;

public final class KeyboardShortcutSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView sectionName;

  private KeyboardShortcutSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView sectionName) {
    this.rootView = rootView;
    this.sectionName = sectionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardShortcutSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params are applied and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardShortcutSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView does it only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.keyboard_shortcut_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardShortcutSectionBinding bind(@NonNull View rootView) {
    int id;
    // With a single required view, a break always leaves id at R.id.sectionName, so the failure
    // message names that view.
    missingId: {
      id = R.id.sectionName;
      TextView sectionName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sectionName == null) {
        break missingId;
      }

      return new KeyboardShortcutSectionBinding((ConstraintLayout) rootView, sectionName);
    }
    ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
