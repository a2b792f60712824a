/*
 * Exposes an inflated gallery layout, whose root is a BrushesGalleryView, through the ViewBinding
 * contract. Both inflate overloads inflate the layout, attach it to a parent when asked, and then
 * call bind, which casts the root view and stores it.
 */
package com.dalvavel.concepts.brushes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvavel.concepts.brushes.R;
import com.dalvavel.concepts.brushes.view.BrushesGalleryView;

@SuppressWarnings("ALL")
public final class BrushesGalleryViewBinding implements ViewBinding {
  @NonNull
  private final BrushesGalleryView rootView;

  private BrushesGalleryViewBinding(@NonNull BrushesGalleryView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BrushesGalleryView getRoot() {
    return rootView;
  }

  @NonNull
  public static BrushesGalleryViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrushesGalleryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that attaching happens in the separate step below. If
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.brushes_gallery_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrushesGalleryViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root of the given view is not a BrushesGalleryView.
    return new BrushesGalleryViewBinding((BrushesGalleryView) rootView);
  }
}
