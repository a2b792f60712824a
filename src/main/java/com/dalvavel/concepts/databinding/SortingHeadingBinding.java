/*
 * Binds the sorting heading layout, whose LinearLayout root holds one required TextView, itemView.
 * Both inflate overloads create the root detached, attach it only on request, and end in bind,
 * which looks up itemView and reports the id if it is absent.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvavel.concepts.R;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

public final class SortingHeadingBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemView;

  private SortingHeadingBinding(@NonNull LinearLayout rootView, @NonNull TextView itemView) {
    this.rootView = rootView;
    this.itemView = itemView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortingHeadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortingHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.sorting_heading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortingHeadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.itemView;
      TextView itemView = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (itemView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after itemView has been found.
      return new SortingHeadingBinding((LinearLayout) rootView, itemView);
    }
    // id can only hold R.id.itemView here, the single id this method checks.
    String missingId = rootView.getResources().getResourceName(id);
    ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
