/*
 * Binds the copyBtn and deleteBtn buttons of the drawing_options_popup_content layout. inflate
 * adds the layout's views straight into the given parent and then binds against that parent, so
 * getRoot returns parent itself rather than a separate inflated root. bind looks up both buttons
 * by ID and throws a NullPointerException naming the first one that is absent.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvavel.concepts.R;

public final class DrawingOptionsPopupContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button copyBtn;

  @NonNull
  public final Button deleteBtn;

  private DrawingOptionsPopupContentBinding(@NonNull View rootView, @NonNull Button copyBtn,
      @NonNull Button deleteBtn) {
    this.rootView = rootView;
    this.copyBtn = copyBtn;
    this.deleteBtn = deleteBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawingOptionsPopupContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this check fails early with a clear message. The
    // check matters because parent becomes the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, this inflate call attaches the layout's views under
    // parent.
    inflater.inflate(R.layout.drawing_options_popup_content, parent);
    return bind(parent);
  }

  @NonNull
  public static DrawingOptionsPopupContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.copyBtn;
      Button copyBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyBtn == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      Button deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      return new DrawingOptionsPopupContentBinding(rootView, copyBtn, deleteBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
