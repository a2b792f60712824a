/*
 * Builds a typed holder for the reset-all confirmation layout, with a banner view, cancel and
 * confirm buttons and a message text. Callers either inflate the layout through one of the inflate
 * overloads or pass an already inflated root to bind. bind looks up each required child by id in a
 * fixed order and builds the holder only when all four are found; otherwise it reports the id that
 * was missing.
 */
package com.dalvavel.concepts.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvavel.concepts.keyboard.R;

import unnamed.ProtoKeyDispatcher;
import androidx.viewbinding.ViewBindings;

public final class KeyboardShortcutResetallConfirmBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the root it is given to
   * ConstraintLayout, so the layout root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bannerEffect;

  @NonNull
  public final AppCompatImageButton cancelButton;

  @NonNull
  public final AppCompatImageButton confirmButton;

  @NonNull
  public final TextView message;

  private KeyboardShortcutResetallConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bannerEffect, @NonNull AppCompatImageButton cancelButton,
      @NonNull AppCompatImageButton confirmButton, @NonNull TextView message) {
    this.rootView = rootView;
    this.bannerEffect = bannerEffect;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardShortcutResetallConfirmBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardShortcutResetallConfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching happens only through addView below, so
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.keyboard_shortcut_resetall_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardShortcutResetallConfirmBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so after a break it names the first view that was
    // not found.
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

      id = R.id.message;
      TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new KeyboardShortcutResetallConfirmBinding((ConstraintLayout) rootView, bannerEffect,
          cancelButton, confirmButton, message);
    }
    // For example, if bannerEffect is found but cancelButton is not, id still equals
    // R.id.cancelButton and the message names that resource.
    ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
