/*
 * Inflates the folder_title_button layout into a parent view and binds its icon and label. inflate
 * requires a non-null parent, adds the layout to it and returns the binding built from that
 * parent.
 */
package com.dalvavel.concepts.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvavel.concepts.gallery.R;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

public final class FolderTitleButtonBinding {
  private final View rootView;

  public final ImageView icon;

  public final TextView label;

  private FolderTitleButtonBinding(View rootView, ImageView icon, TextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
  }

  public View getRoot() {
    return rootView;
  }

  public static FolderTitleButtonBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      ProtoKeyDispatcher.throwNullPointer("parent");
      return null;
    }
    inflater.inflate(R.layout.folder_title_button, parent);
    return bind(parent);
  }

  public static FolderTitleButtonBinding bind(View rootView) {
    int id;
    // Only two lookups are needed, icon first and then label; whichever is missing first is named
    // in the message below.
    missingId:
    {
      id = R.id.icon;
      ImageView icon = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (label == null) {
        break missingId;
      }

      return new FolderTitleButtonBinding(rootView, icon, label);
    }
    // The message uses the last ID tried. For example, when icon is found but label is not, it
    // names the label ID.
    ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
