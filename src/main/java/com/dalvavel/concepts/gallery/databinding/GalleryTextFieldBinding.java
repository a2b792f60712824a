/*
 * Binds the gallery_text_field layout by inflating it directly into a parent the caller supplies,
 * then treating that parent as the binding's root. bind looks up the editView and valueView
 * children by ID, and either builds the binding or reports the first ID it could not find.
 */
package com.dalvavel.concepts.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dalvavel.concepts.gallery.R;

import unnamed.ViewModelUtils;
import unnamed.ProtoKeyDispatcher;

public final class GalleryTextFieldBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText editView;

  @NonNull
  public final TextView valueView;

  private GalleryTextFieldBinding(@NonNull View rootView, @NonNull EditText editView,
      @NonNull TextView valueView) {
    this.rootView = rootView;
    this.editView = editView;
    this.valueView = valueView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout is inflated into it and it becomes the root; there
    // is no overload without a parent.
    if (parent == null) {
      ProtoKeyDispatcher.throwNullPointer("parent");
      return null;
    }

    // The two-argument inflate attaches the inflated content to parent, which is why bind receives
    // parent and not the inflated view.
    inflater.inflate(R.layout.gallery_text_field, parent);
    return bind(parent);
  }

  @NonNull
  public static GalleryTextFieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.editView;
      EditText editView = (EditText) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (editView == null) {
        break missingId;
      }

      id = R.id.valueView;
      TextView valueView = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (valueView == null) {
        break missingId;
      }

      return new GalleryTextFieldBinding((View) rootView, editView, valueView);
    }
    ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
