/*
 * Binds the import_images_view layout, a ConstraintLayout root, to typed references: the cancel
 * button, a ViewFlipper of content pages, the gallery list, the permission-rationale views and the
 * no-images text. Both inflate overloads inflate the layout unattached, optionally add it to the
 * parent, and hand the root to bind. bind checks seven child IDs in a fixed order and stops at the
 * first missing one. Otherwise it builds the holder with every field non-null.
 */
package com.dalvavel.concepts.importsupport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvavel.concepts.importsupport.ImportImagesGalleryView;
import com.dalvavel.concepts.importsupport.R;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

public final class ImportImagesViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton cancelButton;

  /**
   * container is the root view itself, not a separate child, so it and getRoot always return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ViewFlipper content;

  @NonNull
  public final ImportImagesGalleryView galleryList;

  @NonNull
  public final Button grantPermissionButton;

  @NonNull
  public final TextView noImagesFound;

  @NonNull
  public final LinearLayoutCompat permissionRationaleView;

  @NonNull
  public final TextView permissionRequiredText;

  private ImportImagesViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton cancelButton, @NonNull ConstraintLayout container,
      @NonNull ViewFlipper content, @NonNull ImportImagesGalleryView galleryList,
      @NonNull Button grantPermissionButton, @NonNull TextView noImagesFound,
      @NonNull LinearLayoutCompat permissionRationaleView,
      @NonNull TextView permissionRequiredText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.container = container;
    this.content = content;
    this.galleryList = galleryList;
    this.grantPermissionButton = grantPermissionButton;
    this.noImagesFound = noImagesFound;
    this.permissionRationaleView = permissionRationaleView;
    this.permissionRequiredText = permissionRequiredText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImportImagesViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for an unattached inflate with no parent; the caller must add getRoot to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImportImagesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation rather than by the inflater. The parent
    // must therefore be non-null when it is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.import_images_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImportImagesViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cancel_button;
      ImageButton cancelButton = (ImageButton) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (cancelButton == null) {
        break missingId;
      }

      // No lookup is done for container, so id still holds R.id.cancel_button here. The cast
      // throws ClassCastException if the root is not a ConstraintLayout, and the final constructor
      // call relies on the same cast.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.content;
      ViewFlipper content = (ViewFlipper) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (content == null) {
        break missingId;
      }

      id = R.id.gallery_list;
      // The cast requires the view with ID gallery_list to be an ImportImagesGalleryView; a
      // different view type there throws ClassCastException rather than being reported as missing.
      ImportImagesGalleryView galleryList =
          (ImportImagesGalleryView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (galleryList == null) {
        break missingId;
      }

      id = R.id.grant_permission_button;
      Button grantPermissionButton = (Button) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (grantPermissionButton == null) {
        break missingId;
      }

      id = R.id.noImagesFound;
      TextView noImagesFound = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (noImagesFound == null) {
        break missingId;
      }

      id = R.id.permission_rationale_view;
      LinearLayoutCompat permissionRationaleView =
          (LinearLayoutCompat) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (permissionRationaleView == null) {
        break missingId;
      }

      id = R.id.permission_required_text;
      TextView permissionRequiredText = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (permissionRequiredText == null) {
        break missingId;
      }

      return new ImportImagesViewBinding((ConstraintLayout) rootView, cancelButton, container,
          content, galleryList, grantPermissionButton, noImagesFound, permissionRationaleView,
          permissionRequiredText);
    }
    // Each break exits before id is reassigned, so id names the failing lookup. For example, with
    // content absent, cancel_button was found, id was set to R.id.content, and that resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
