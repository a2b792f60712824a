/*
 * Wraps the accept-share overlay layout in typed view fields. Either inflate overload inflates the
 * layout and hands the root to bind. bind treats the root itself as the container and looks up the
 * close button and top bar among its descendants. It stops at the first view that is missing and
 * reports that view's resource name. The binding keeps no state beyond the view references found
 * at bind time.
 */
package com.dalvavel.concepts.sharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.dalvavel.concepts.sharing.R;

import unnamed.ProtoKeyDispatcher;
import androidx.viewbinding.ViewBindings;

public final class AcceptShareOverlayContentBinding {
  private final LinearLayout rootView;

  public final LinearLayout acceptShareContainer;

  public final ImageButton closeBtn;

  public final FrameLayout dialogTopBar;

  private AcceptShareOverlayContentBinding(LinearLayout rootView,
      LinearLayout acceptShareContainer, ImageButton closeBtn,
      FrameLayout dialogTopBar) {
    this.rootView = rootView;
    this.acceptShareContainer = acceptShareContainer;
    this.closeBtn = closeBtn;
    this.dialogTopBar = dialogTopBar;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static AcceptShareOverlayContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AcceptShareOverlayContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the new root rather than the parent,
    // so bind always receives the layout's own root; attaching is then done by hand.
    View root = inflater.inflate(R.layout.accept_share_overlay_content, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static AcceptShareOverlayContentBinding bind(View rootView) {
    int id;
    missingId: {
      LinearLayout acceptShareContainer = (LinearLayout) rootView;

      id = R.id.closeBtn;
      ImageButton closeBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.dialog_top_bar;
      FrameLayout dialogTopBar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogTopBar == null) {
        break missingId;
      }

      return new AcceptShareOverlayContentBinding((LinearLayout) rootView, acceptShareContainer,
          closeBtn, dialogTopBar);
    }
    // id still holds the last ID assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }

  public View getRootAsView() {
    return getRoot();
  }
}
