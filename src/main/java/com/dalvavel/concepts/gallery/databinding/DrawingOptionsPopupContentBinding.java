/*
 * Inflates the drawing_options_popup_content layout straight into a caller-supplied parent and
 * exposes its copy, delete, rename and share buttons, its title text and its vertical container.
 * inflate adds the layout's views to the parent and then binds against the parent itself, so the
 * parent becomes the view that getRoot returns.
 */
package com.dalvavel.concepts.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvavel.concepts.gallery.R;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

public final class DrawingOptionsPopupContentBinding {
  /**
   * Holds the view given to bind; when the binding comes from inflate, that view is the parent the
   * layout was added to.
   */
  private final View rootView;

  public final Button copyBtn;

  public final Button deleteBtn;

  public final Button renameBtn;

  public final Button shareBtn;

  public final TextView titleView;

  public final LinearLayout verticalContainer;

  private DrawingOptionsPopupContentBinding(View rootView, Button copyBtn, Button deleteBtn,
      Button renameBtn, Button shareBtn, TextView titleView, LinearLayout verticalContainer) {
    this.rootView = rootView;
    this.copyBtn = copyBtn;
    this.deleteBtn = deleteBtn;
    this.renameBtn = renameBtn;
    this.shareBtn = shareBtn;
    this.titleView = titleView;
    this.verticalContainer = verticalContainer;
  }

  public View getRoot() {
    return rootView;
  }

  public static DrawingOptionsPopupContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A parent is required because the layout is inflated into it. A null parent is reported under
    // the name "parent", no inflation happens, and null is returned if that report call comes
    // back.
    if (parent == null) {
      ProtoKeyDispatcher.throwNullPointer("parent");
      return null;
    }
    // The two-argument inflate with a non-null root adds the inflated views to parent.
    inflater.inflate(R.layout.drawing_options_popup_content, parent);
    return bind(parent);
  }

  public static DrawingOptionsPopupContentBinding bind(View rootView) {
    int id;
    // Lookups run in field order, starting with copyBtn. The first null result jumps out of the
    // block with id naming that view, so only one missing view is reported even when several are
    // absent.
    missingId:
    {
      id = R.id.copyBtn;
      Button copyBtn = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (copyBtn == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      Button deleteBtn = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.renameBtn;
      Button renameBtn = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (renameBtn == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      Button shareBtn = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.verticalContainer;
      LinearLayout verticalContainer = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (verticalContainer == null) {
        break missingId;
      }

      return new DrawingOptionsPopupContentBinding(rootView, copyBtn, deleteBtn, renameBtn,
          shareBtn, titleView, verticalContainer);
    }
    ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
