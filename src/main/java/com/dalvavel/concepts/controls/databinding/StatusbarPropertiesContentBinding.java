/*
 * Binds the status bar's property panel, whose layout root is itself a FrameLayout, to typed
 * fields for five StatusBarPropertyField views, lock icons, an expand indicator, a ViewSwitcher
 * and an inner container. Unlike the merge-style bindings, inflate creates a standalone root and
 * only optionally adds it to a parent, and bind works from that root. bind resolves eleven child
 * views in a fixed order and reports the first missing id through ProtoKeyDispatcher.fail,
 * returning null. Otherwise it returns a binding whose root and borderContainer are the same view.
 */
package com.dalvavel.concepts.controls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.dalvavel.concepts.controls.R;
import com.dalvavel.concepts.controls.view.StatusBarPropertyField;

import unnamed.ViewModelUtils;
import unnamed.ProtoKeyDispatcher;

public final class StatusbarPropertiesContentBinding {
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView; bind takes it from the root itself rather than by id
   * lookup.
   */
  public final FrameLayout borderContainer;

  public final ImageView expandIndicator;

  public final StatusBarPropertyField heightField;

  public final StatusBarPropertyField lengthField;

  public final ImageButton measurementsMinimalButton;

  public final ViewSwitcher minMaxModeFlipper;

  public final LinearLayoutCompat propertiesContainer;

  public final StatusBarPropertyField rotationField;

  public final ImageView rotationLocked;

  public final StatusBarPropertyField widthField;

  public final StatusBarPropertyField zoomField;

  public final ImageView zoomLocked;

  private StatusbarPropertiesContentBinding(FrameLayout rootView,
      FrameLayout borderContainer, ImageView expandIndicator,
      StatusBarPropertyField heightField, StatusBarPropertyField lengthField,
      ImageButton measurementsMinimalButton, ViewSwitcher minMaxModeFlipper,
      LinearLayoutCompat propertiesContainer,
      StatusBarPropertyField rotationField, ImageView rotationLocked,
      StatusBarPropertyField widthField, StatusBarPropertyField zoomField,
      ImageView zoomLocked) {
    this.rootView = rootView;
    this.borderContainer = borderContainer;
    this.expandIndicator = expandIndicator;
    this.heightField = heightField;
    this.lengthField = lengthField;
    this.measurementsMinimalButton = measurementsMinimalButton;
    this.minMaxModeFlipper = minMaxModeFlipper;
    this.propertiesContainer = propertiesContainer;
    this.rotationField = rotationField;
    this.rotationLocked = rotationLocked;
    this.widthField = widthField;
    this.zoomField = zoomField;
    this.zoomLocked = zoomLocked;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is left
   * unattached.
   */
  public static StatusbarPropertiesContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. Passing a parent with attachToParent
   * false still lets LayoutInflater build the root's layout parameters from it without attaching.
   */
  public static StatusbarPropertiesContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching is done separately so that the new root, not the
    // parent, is what gets bound.
    View root = inflater.inflate(R.layout.statusbar_properties_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StatusbarPropertiesContentBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Casting the root first means a root that is not a FrameLayout fails with
      // ClassCastException before any child lookup, and no missing-id message is produced for it.
      FrameLayout borderContainer = (FrameLayout) rootView;

      // From here each id is set before its lookup, so a break leaves id naming the first missing
      // child. For example, with only widthField absent, the eight earlier lookups succeed and the
      // message names widthField.
      id = R.id.expandIndicator;
      ImageView expandIndicator = (ImageView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (expandIndicator == null) {
        break missingId;
      }

      id = R.id.heightField;
      // Lookups for these ids cast to StatusBarPropertyField, so any other view type under these
      // ids fails with ClassCastException.
      StatusBarPropertyField heightField = (StatusBarPropertyField) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (heightField == null) {
        break missingId;
      }

      id = R.id.lengthField;
      StatusBarPropertyField lengthField = (StatusBarPropertyField) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (lengthField == null) {
        break missingId;
      }

      id = R.id.measurementsMinimalButton;
      ImageButton measurementsMinimalButton = (ImageButton) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (measurementsMinimalButton == null) {
        break missingId;
      }

      id = R.id.minMaxModeFlipper;
      ViewSwitcher minMaxModeFlipper = (ViewSwitcher) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (minMaxModeFlipper == null) {
        break missingId;
      }

      id = R.id.propertiesContainer;
      LinearLayoutCompat propertiesContainer = (LinearLayoutCompat) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (propertiesContainer == null) {
        break missingId;
      }

      id = R.id.rotationField;
      StatusBarPropertyField rotationField = (StatusBarPropertyField) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (rotationField == null) {
        break missingId;
      }

      id = R.id.rotationLocked;
      ImageView rotationLocked = (ImageView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (rotationLocked == null) {
        break missingId;
      }

      id = R.id.widthField;
      StatusBarPropertyField widthField = (StatusBarPropertyField) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (widthField == null) {
        break missingId;
      }

      id = R.id.zoomField;
      StatusBarPropertyField zoomField = (StatusBarPropertyField) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (zoomField == null) {
        break missingId;
      }

      id = R.id.zoomLocked;
      ImageView zoomLocked = (ImageView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (zoomLocked == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so getRoot and borderContainer return the same
      // FrameLayout.
      return new StatusbarPropertiesContentBinding((FrameLayout) rootView, borderContainer, expandIndicator,
          heightField, lengthField, measurementsMinimalButton, minMaxModeFlipper, propertiesContainer, rotationField,
          rotationLocked, widthField, zoomField, zoomLocked);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ProtoKeyDispatcher.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }

  /**
   * Returns the same object as getRoot, typed as a plain View.
   */
  public View getRootView() {
    return getRoot();
  }
}
