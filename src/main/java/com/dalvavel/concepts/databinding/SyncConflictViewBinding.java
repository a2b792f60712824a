/*
 * Binds the sync_conflict_view layout: a LinearLayout root holding a buttons row, title and
 * message text, and three text views for keeping both, local or remote. inflate produces the root
 * first and then calls bind. bind looks up each id in turn inside a labeled block and stops at the
 * first one absent. It reports that id's resource name through
 * ProtoKeyDispatcher.throwNullPointerException; otherwise it returns a binding whose fields are
 * fixed for its lifetime.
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

public final class SyncConflictViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttons;

  /**
   * This aliases the root: bind assigns the root view itself, so this field and getRoot return one
   * object.
   */
  @NonNull
  public final LinearLayout centerContainer;

  @NonNull
  public final TextView keepBothButton;

  @NonNull
  public final TextView keepLocalButton;

  @NonNull
  public final TextView keepRemoteButton;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private SyncConflictViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buttons,
      @NonNull LinearLayout centerContainer, @NonNull TextView keepBothButton,
      @NonNull TextView keepLocalButton, @NonNull TextView keepRemoteButton,
      @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.centerContainer = centerContainer;
    this.keepBothButton = keepBothButton;
    this.keepLocalButton = keepLocalButton;
    this.keepRemoteButton = keepRemoteButton;
    this.message = message;
    this.title = title;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SyncConflictViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyncConflictViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sync_conflict_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyncConflictViewBinding bind(@NonNull View rootView) {
    // This keeps the id being looked up, so a break can name the missing view.
    int id;
    missingId: {
      id = R.id.buttons;
      LinearLayout buttons = (LinearLayout) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (buttons == null) {
        break missingId;
      }

      // This is taken from the root rather than looked up, so it cannot cause a missing-id break.
      // A root that is not a LinearLayout throws ClassCastException here, after buttons has been
      // found.
      LinearLayout centerContainer = (LinearLayout) rootView;

      id = R.id.keepBothButton;
      // Each keep button is cast to TextView, so the layout must use a TextView or a subclass
      // under these ids.
      TextView keepBothButton = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (keepBothButton == null) {
        break missingId;
      }

      id = R.id.keepLocalButton;
      TextView keepLocalButton = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (keepLocalButton == null) {
        break missingId;
      }

      id = R.id.keepRemoteButton;
      TextView keepRemoteButton = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (keepRemoteButton == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (title == null) {
        break missingId;
      }

      return new SyncConflictViewBinding((LinearLayout) rootView, buttons, centerContainer,
          keepBothButton, keepLocalButton, keepRemoteButton, message, title);
    }
    // Example: with keepRemoteButton absent, buttons, keepBothButton and keepLocalButton are
    // found, id is R.id.keepRemoteButton, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    ProtoKeyDispatcher.throwNullPointerException("Missing required view with ID: ".concat(missingId));
    // Java requires a return statement after the ordinary method call above.
    return null;
  }

  @NonNull
  public View getRootView() {
    // This returns the same LinearLayout as getRoot, typed as View.
    return getRoot();
  }
}
