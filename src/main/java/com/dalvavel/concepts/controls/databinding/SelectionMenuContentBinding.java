/*
 * Binds the selection menu's views after its layout is inflated into a caller-supplied parent.
 * inflate attaches the layout to the parent and hands the parent to bind, which looks up twelve
 * ImageButtons and one plain View, flipBreak, by id. Lookups run in declaration order and the
 * first null result stops the search, so the error message names exactly one missing id even if
 * several are absent. A completed binding holds final references, with the parent as its root.
 */
package com.dalvavel.concepts.controls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.dalvavel.concepts.controls.R;

import unnamed.ViewModelUtils;
import unnamed.ProtoKeyDispatcher;

public final class SelectionMenuContentBinding {
  /**
   * This is the parent passed to inflate, or whatever view was given to bind; it is never a view
   * created by this class.
   */
  private final View rootView;

  public final ImageButton attachBtn;

  public final ImageButton copyBtn;

  public final ImageButton deleteBtn;

  public final View flipBreak;

  public final ImageButton flipHorzBtn;

  public final ImageButton flipVertBtn;

  public final ImageButton groupBtn;

  public final ImageButton imageInfoBtn;

  public final ImageButton lockBtn;

  public final ImageButton pagesBtn;

  public final ImageButton searchBtn;

  public final ImageButton textBtn;

  public final ImageButton transparencyBtn;

  private SelectionMenuContentBinding(View rootView, ImageButton attachBtn,
      ImageButton copyBtn, ImageButton deleteBtn, View flipBreak,
      ImageButton flipHorzBtn, ImageButton flipVertBtn,
      ImageButton groupBtn, ImageButton imageInfoBtn,
      ImageButton lockBtn, ImageButton pagesBtn, ImageButton searchBtn,
      ImageButton textBtn, ImageButton transparencyBtn) {
    this.rootView = rootView;
    this.attachBtn = attachBtn;
    this.copyBtn = copyBtn;
    this.deleteBtn = deleteBtn;
    this.flipBreak = flipBreak;
    this.flipHorzBtn = flipHorzBtn;
    this.flipVertBtn = flipVertBtn;
    this.groupBtn = groupBtn;
    this.imageInfoBtn = imageInfoBtn;
    this.lockBtn = lockBtn;
    this.pagesBtn = pagesBtn;
    this.searchBtn = searchBtn;
    this.textBtn = textBtn;
    this.transparencyBtn = transparencyBtn;
  }

  public View getRoot() {
    return rootView;
  }

  /**
   * A null parent is reported through ProtoKeyDispatcher.fail and null is returned. The
   * two-argument LayoutInflater.inflate attaches the layout only when given a parent, and bind
   * then searches that parent.
   */
  public static SelectionMenuContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      ProtoKeyDispatcher.fail("parent");
      return null;
    }
    inflater.inflate(R.layout.selection_menu_content, parent);
    return bind(parent);
  }

  public static SelectionMenuContentBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step records the id before the lookup, so on a break id names the view just found
      // missing. For example, if copyBtn is absent, id still holds R.id.copyBtn and the attachBtn
      // already found is discarded.
      id = R.id.attachBtn;
      // The cast fails with a ClassCastException, rather than yielding null, if a view with this
      // id exists but is not an ImageButton.
      ImageButton attachBtn = (ImageButton) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (attachBtn == null) {
        break missingId;
      }

      id = R.id.copyBtn;
      ImageButton copyBtn = (ImageButton) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (copyBtn == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      ImageButton deleteBtn = (ImageButton) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.flipBreak;
      // flipBreak is the only entry bound as a plain View, so any view type is accepted for this
      // id.
      View flipBreak = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (flipBreak == null) {
        break missingId;
      }

      id = R.id.flipHorzBtn;
      ImageButton flipHorzBtn = (ImageButton) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (flipHorzBtn == null) {
        break missingId;
      }

      id = R.id.flipVertBtn;
      ImageButton flipVertBtn = (ImageButton) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (flipVertBtn == null) {
        break missingId;
      }

      id = R.id.groupBtn;
      ImageButton groupBtn = (ImageButton) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (groupBtn == null) {
        break missingId;
      }

      id = R.id.imageInfoBtn;
      ImageButton imageInfoBtn = (ImageButton) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (imageInfoBtn == null) {
        break missingId;
      }

      id = R.id.lockBtn;
      ImageButton lockBtn = (ImageButton) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (lockBtn == null) {
        break missingId;
      }

      id = R.id.pagesBtn;
      ImageButton pagesBtn = (ImageButton) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (pagesBtn == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      ImageButton searchBtn = (ImageButton) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.textBtn;
      ImageButton textBtn = (ImageButton) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (textBtn == null) {
        break missingId;
      }

      id = R.id.transparencyBtn;
      ImageButton transparencyBtn = (ImageButton) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (transparencyBtn == null) {
        break missingId;
      }

      return new SelectionMenuContentBinding((View) rootView, attachBtn, copyBtn, deleteBtn, flipBreak, flipHorzBtn, flipVertBtn,
          groupBtn, imageInfoBtn, lockBtn, pagesBtn, searchBtn, textBtn, transparencyBtn);
    }
    // Reached only after a break; getResourceName turns the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ProtoKeyDispatcher.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
