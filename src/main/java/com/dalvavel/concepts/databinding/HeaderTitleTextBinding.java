/*
 * Binds the EditText and TextView of the header_title_text layout. The layout is inflated straight
 * into a caller's parent, which becomes the binding's root. bind fetches editView and then
 * valueView, and stops at the first id it cannot find.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalvavel.concepts.R;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

public final class HeaderTitleTextBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText editView;

  @NonNull
  public final TextView valueView;

  private HeaderTitleTextBinding(@NonNull View rootView, @NonNull EditText editView,
      @NonNull TextView valueView) {
    this.rootView = rootView;
    this.editView = editView;
    this.valueView = valueView;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTitleTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent through ProtoKeyDispatcher before inflating, since the annotation does
    // not enforce non-null at run time.
    if (parent == null) {
      ProtoKeyDispatcher.throwNullPointer("parent");
      return null;
    }
    inflater.inflate(R.layout.header_title_text, parent);
    return HeaderTitleTextBinding.bind(parent);
  }

  @NonNull
  public static HeaderTitleTextBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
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

      // Both views must exist. A view with the right id but another class fails its cast with
      // ClassCastException instead of producing the missing-view message.
      return new HeaderTitleTextBinding(rootView, editView, valueView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
