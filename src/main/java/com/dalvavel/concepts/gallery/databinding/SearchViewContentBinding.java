/*
 * Binds the search_view_content layout, which holds a clear button, an editable search box and a
 * search icon, into typed fields. inflate adds the layout into the given parent and binds that
 * parent as the root. bind checks the three IDs in order and reports the first missing one through
 * ProtoKeyDispatcher.throwNullPointer.
 */
package com.dalvavel.concepts.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dalvavel.concepts.gallery.R;

import unnamed.ViewModelUtils;
import unnamed.ProtoKeyDispatcher;

public final class SearchViewContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final EditText searchBox;

  @NonNull
  public final ImageView searchIcon;

  private SearchViewContentBinding(@NonNull View rootView, @NonNull ImageButton clearButton,
      @NonNull EditText searchBox, @NonNull ImageView searchIcon) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.searchBox = searchBox;
    this.searchIcon = searchIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchViewContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent cannot be null because the layout's contents are placed in it and it becomes the
    // binding's root.
    if (parent == null) {
      ProtoKeyDispatcher.throwNullPointer("parent");
      return null;
    }

    inflater.inflate(R.layout.search_view_content, parent);
    return bind(parent);
  }

  @NonNull
  public static SearchViewContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run clearButton, then searchBox, then searchIcon, with id set before each. A
      // missing searchBox therefore gives a message naming id/searchBox even if searchIcon is also
      // absent.
      id = R.id.clearButton;
      ImageButton clearButton = (ImageButton) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.searchBox;
      // The search box must be an EditText or a subclass of it; a view of another class with this
      // ID fails the cast.
      EditText searchBox = (EditText) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (searchBox == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      ImageView searchIcon = (ImageView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (searchIcon == null) {
        break missingId;
      }

      return new SearchViewContentBinding((View) rootView, clearButton, searchBox, searchIcon);
    }
    ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
