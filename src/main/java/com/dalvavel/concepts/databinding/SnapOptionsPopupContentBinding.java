/*
 * Wraps the views of the snap options popup layout so callers reach each switch, scroller, button
 * and title through a final field instead of looking them up by id. A caller either inflates the
 * layout through one of the two inflate methods, which both end in bind, or passes an
 * already-inflated root straight to bind. bind looks up each of the eleven required ids under the
 * root and stops at the first one that comes back null. It builds an instance only when all eleven
 * are found, and the root itself must be a ScrollView because it is cast to one at that point.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.view.AutoHorizontalScrollView;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

public final class SnapOptionsPopupContentBinding {
  /**
   * Kept private and exposed only through getRoot; typed as ScrollView because bind casts the root
   * to that class.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SwitchCompat activeLayerOnlyDrawing;

  @NonNull
  public final SwitchCompat activeLayerOnlyEditing;

  @NonNull
  public final SwitchCompat allowTracebackToggle;

  @NonNull
  public final SwitchCompat allowTurnsToggle;

  @NonNull
  public final SwitchCompat autocompleteToggle;

  @NonNull
  public final AutoHorizontalScrollView drawingOptionsScroller;

  @NonNull
  public final AutoHorizontalScrollView editingOptionsScroller;

  @NonNull
  public final ImageButton infoBtn;

  @NonNull
  public final TextView overlayTitle;

  @NonNull
  public final TextView snapWhileDrawingTitle;

  @NonNull
  public final TextView snapWhileEditingTitle;

  /**
   * Private, so instances come only from bind, which passes views it has already checked to be
   * non-null.
   */
  private SnapOptionsPopupContentBinding(@NonNull ScrollView rootView,
      @NonNull SwitchCompat activeLayerOnlyDrawing, @NonNull SwitchCompat activeLayerOnlyEditing,
      @NonNull SwitchCompat allowTracebackToggle, @NonNull SwitchCompat allowTurnsToggle,
      @NonNull SwitchCompat autocompleteToggle,
      @NonNull AutoHorizontalScrollView drawingOptionsScroller,
      @NonNull AutoHorizontalScrollView editingOptionsScroller, @NonNull ImageButton infoBtn,
      @NonNull TextView overlayTitle, @NonNull TextView snapWhileDrawingTitle,
      @NonNull TextView snapWhileEditingTitle) {
    this.rootView = rootView;
    this.activeLayerOnlyDrawing = activeLayerOnlyDrawing;
    this.activeLayerOnlyEditing = activeLayerOnlyEditing;
    this.allowTracebackToggle = allowTracebackToggle;
    this.allowTurnsToggle = allowTurnsToggle;
    this.autocompleteToggle = autocompleteToggle;
    this.drawingOptionsScroller = drawingOptionsScroller;
    this.editingOptionsScroller = editingOptionsScroller;
    this.infoBtn = infoBtn;
    this.overlayTitle = overlayTitle;
    this.snapWhileDrawingTitle = snapWhileDrawingTitle;
    this.snapWhileEditingTitle = snapWhileEditingTitle;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SnapOptionsPopupContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnapOptionsPopupContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so LayoutInflater uses it only to build the
    // root's layout params and attaching is done separately below. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.snap_options_popup_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnapOptionsPopupContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.activeLayerOnlyDrawing;
      // A view found with this id but of another class fails the cast with ClassCastException
      // rather than taking the missing-view path.
      SwitchCompat activeLayerOnlyDrawing = (SwitchCompat) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (activeLayerOnlyDrawing == null) {
        break missingId;
      }

      id = R.id.activeLayerOnlyEditing;
      SwitchCompat activeLayerOnlyEditing = (SwitchCompat) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (activeLayerOnlyEditing == null) {
        break missingId;
      }

      id = R.id.allowTracebackToggle;
      SwitchCompat allowTracebackToggle = (SwitchCompat) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (allowTracebackToggle == null) {
        break missingId;
      }

      id = R.id.allowTurnsToggle;
      SwitchCompat allowTurnsToggle = (SwitchCompat) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (allowTurnsToggle == null) {
        break missingId;
      }

      id = R.id.autocompleteToggle;
      SwitchCompat autocompleteToggle = (SwitchCompat) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (autocompleteToggle == null) {
        break missingId;
      }

      id = R.id.drawingOptionsScroller;
      AutoHorizontalScrollView drawingOptionsScroller = (AutoHorizontalScrollView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (drawingOptionsScroller == null) {
        break missingId;
      }

      id = R.id.editingOptionsScroller;
      AutoHorizontalScrollView editingOptionsScroller = (AutoHorizontalScrollView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (editingOptionsScroller == null) {
        break missingId;
      }

      id = R.id.infoBtn;
      ImageButton infoBtn = (ImageButton) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (infoBtn == null) {
        break missingId;
      }

      id = R.id.overlayTitle;
      TextView overlayTitle = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (overlayTitle == null) {
        break missingId;
      }

      id = R.id.snapWhileDrawingTitle;
      TextView snapWhileDrawingTitle = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (snapWhileDrawingTitle == null) {
        break missingId;
      }

      id = R.id.snapWhileEditingTitle;
      TextView snapWhileEditingTitle = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (snapWhileEditingTitle == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed, so a layout whose root is not a
      // ScrollView fails here even when every child is present.
      return new SnapOptionsPopupContentBinding((ScrollView) rootView, activeLayerOnlyDrawing,
          activeLayerOnlyEditing, allowTracebackToggle, allowTurnsToggle, autocompleteToggle,
          drawingOptionsScroller, editingOptionsScroller, infoBtn, overlayTitle,
          snapWhileDrawingTitle, snapWhileEditingTitle);
    }
    // getResourceName gives the package:type/entry form, e.g. "com.dalvavel.concepts:id/infoBtn",
    // not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is handed to ProtoKeyDispatcher.throwNullPointer; the null below is returned
    // only if that call comes back normally.
    ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
