/*
 * Binds the list_item_grid_text layout's four views, an icon and three text views, found as
 * children of a given root. inflate puts the layout's views straight into the parent and then
 * binds the parent itself, so the parent becomes the binding root. bind looks each view up in turn
 * and stops at the first one that is missing.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvavel.concepts.R;

import java.util.Objects;

public final class ListItemGridTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView backupStateIcon;

  @NonNull
  public final TextView subtitleSeparatorView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private ListItemGridTextBinding(@NonNull View rootView, @NonNull ImageView backupStateIcon,
      @NonNull TextView subtitleSeparatorView, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.backupStateIcon = backupStateIcon;
    this.subtitleSeparatorView = subtitleSeparatorView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGridTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is attached to parent and parent is then bound, so this overload has no path
    // without a container, and a null parent fails here with the message parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.list_item_grid_text, parent);
    return bind(parent);
  }

  @NonNull
  public static ListItemGridTextBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so on break it holds the first missing view; if
    // subtitleTextView is absent, id is R.id.subtitleTextView, titleTextView is never looked up,
    // and the exception reports that resource's name.
    missingId: {
      id = R.id.backupStateIcon;
      ImageView backupStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (backupStateIcon == null) {
        break missingId;
      }

      id = R.id.subtitleSeparatorView;
      TextView subtitleSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleSeparatorView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ListItemGridTextBinding(rootView, backupStateIcon, subtitleSeparatorView,
          subtitleTextView, titleTextView);
    }
    // Resolving the resource name turns the numeric id into readable text for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
