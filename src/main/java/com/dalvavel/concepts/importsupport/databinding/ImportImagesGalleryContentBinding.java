/*
 * Binds the import_images_gallery_content layout to four typed child views: an underline view, the
 * gallery RecyclerView, the import Button and the title TextView. Unlike the other bindings,
 * inflate merges the layout straight into a required parent and binds against that parent, so
 * getRoot returns the parent rather than a view the layout created. bind looks the children up in
 * a fixed order and either builds the holder or reports the first missing ID.
 */
package com.dalvavel.concepts.importsupport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvavel.concepts.importsupport.R;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

public final class ImportImagesGalleryContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View digitalButtonUnderline;

  @NonNull
  public final RecyclerView gallery;

  @NonNull
  public final Button importButton;

  @NonNull
  public final TextView photosTitle;

  private ImportImagesGalleryContentBinding(@NonNull View rootView,
      @NonNull View digitalButtonUnderline, @NonNull RecyclerView gallery,
      @NonNull Button importButton, @NonNull TextView photosTitle) {
    this.rootView = rootView;
    this.digitalButtonUnderline = digitalButtonUnderline;
    this.gallery = gallery;
    this.importButton = importButton;
    this.photosTitle = photosTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImportImagesGalleryContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is reported before inflating, since the layout needs a parent to merge into
    // and that parent also serves as the binding's root.
    if (parent == null) {
      ProtoKeyDispatcher.throwNullPointer("parent");
      return null;
    }
    // The two-argument inflate attaches the inflated views to parent, so the children then live
    // under parent and are searched from there.
    inflater.inflate(R.layout.import_images_gallery_content, parent);
    return bind(parent);
  }

  @NonNull
  public static ImportImagesGalleryContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.digitalButtonUnderline;
      View digitalButtonUnderline = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (digitalButtonUnderline == null) {
        break missingId;
      }

      id = R.id.gallery;
      RecyclerView gallery = (RecyclerView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.import_button;
      Button importButton = (Button) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (importButton == null) {
        break missingId;
      }

      id = R.id.photosTitle;
      TextView photosTitle = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (photosTitle == null) {
        break missingId;
      }

      // rootView is stored as given with no cast, so any View type works as the root here, unlike
      // the ConstraintLayout casts in the sibling bindings.
      return new ImportImagesGalleryContentBinding(rootView, digitalButtonUnderline, gallery,
          importButton, photosTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
