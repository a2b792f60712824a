/*
 * Binds a layout whose root is itself the TextView, so no child lookup is needed: bind casts the
 * given view once and stores it as both the private root and the public itemView field.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvavel.concepts.R;

import unnamed.ProtoKeyDispatcher;

public final class SortingOptionItemViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemView;

  private SortingOptionItemViewBinding(@NonNull TextView rootView, @NonNull TextView itemView) {
    this.rootView = rootView;
    this.itemView = itemView;
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SortingOptionItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortingOptionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sorting_option_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortingOptionItemViewBinding bind(@NonNull View rootView) {
    // Null is checked explicitly despite the @NonNull annotation, and the parameter name is passed
    // to ProtoKeyDispatcher.throwNullPointer.
    if (rootView == null) {
      ProtoKeyDispatcher.throwNullPointer("rootView");
      return null;
    }

    // Both fields receive the same object; a root that is not a TextView fails this cast.
    return new SortingOptionItemViewBinding((TextView) rootView, (TextView) rootView);
  }
}
