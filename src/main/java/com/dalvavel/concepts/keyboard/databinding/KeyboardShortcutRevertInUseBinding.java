/*
 * Builds a typed holder for the layout that asks whether to revert a shortcut that is already in
 * use. It exposes the banner view, the cancel and confirm buttons, the message, and the shortcut's
 * icon, name, value and fixed value. The layout comes either from one of the inflate overloads or
 * from an existing root passed to bind. bind resolves all eight children by id in a fixed order
 * and builds the holder only when every one is present; otherwise it reports the first id that
 * could not be found.
 */
package com.dalvavel.concepts.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvavel.concepts.keyboard.R;

import unnamed.ProtoKeyDispatcher;
import androidx.viewbinding.ViewBindings;

public final class KeyboardShortcutRevertInUseBinding implements ViewBinding {
  /**
   * Root returned by getRoot; because bind casts the root it receives to ConstraintLayout, the
   * layout root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bannerEffect;

  @NonNull
  public final AppCompatImageButton cancelButton;

  @NonNull
  public final AppCompatImageButton confirmButton;

  /**
   * Shows the shortcut's fixed entries; an extension elsewhere in this document sets its text and
   * hides it when the list is empty.
   */
  @NonNull
  public final TextView fixedShortcutValue;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView shortcutIcon;

  @NonNull
  public final TextView shortcutName;

  @NonNull
  public final TextView shortcutValue;

  private KeyboardShortcutRevertInUseBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bannerEffect, @NonNull AppCompatImageButton cancelButton,
      @NonNull AppCompatImageButton confirmButton, @NonNull TextView fixedShortcutValue,
      @NonNull TextView message, @NonNull ImageView shortcutIcon, @NonNull TextView shortcutName,
      @NonNull TextView shortcutValue) {
    this.rootView = rootView;
    this.bannerEffect = bannerEffect;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.fixedShortcutValue = fixedShortcutValue;
    this.message = message;
    this.shortcutIcon = shortcutIcon;
    this.shortcutName = shortcutName;
    this.shortcutValue = shortcutValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardShortcutRevertInUseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params apply and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardShortcutRevertInUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches; the explicit addView does it only on
    // request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.keyboard_shortcut_revert_in_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardShortcutRevertInUseBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so on a break id names the view that was
    // missing.
    missingId: {
      id = R.id.bannerEffect;
      View bannerEffect = ViewBindings.findChildViewById(rootView, id);
      if (bannerEffect == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      AppCompatImageButton cancelButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      AppCompatImageButton confirmButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.fixedShortcutValue;
      TextView fixedShortcutValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fixedShortcutValue == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // shortcutIcon is cast to ImageView, and the text fields and buttons are cast to their own
      // types; a view whose id matches but whose type differs fails the cast instead of reaching
      // the failure report.
      id = R.id.shortcutIcon;
      ImageView shortcutIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shortcutIcon == null) {
        break missingId;
      }

      id = R.id.shortcutName;
      TextView shortcutName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shortcutName == null) {
        break missingId;
      }

      id = R.id.shortcutValue;
      TextView shortcutValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shortcutValue == null) {
        break missingId;
      }

      return new KeyboardShortcutRevertInUseBinding((ConstraintLayout) rootView, bannerEffect,
          cancelButton, confirmButton, fixedShortcutValue, message, shortcutIcon, shortcutName,
          shortcutValue);
    }
    // For example, if the first five views resolve but shortcutIcon does not, id is still
    // R.id.shortcutIcon and the reported message names it.
    ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
