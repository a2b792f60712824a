/*
 * Binds the object_overlay_view_content layout, whose root is a LinearLayout, to five child views,
 * one of them a ComposeView. inflate creates the tree unattached, optionally adds it to parent,
 * and passes the root to bind. bind resolves each id in field order and constructs the binding
 * only if all are present. The first missing id stops the lookups, and its resource name goes to
 * ProtoKeyDispatcher.throwNullPointer.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.dalvavel.concepts.R;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

public final class ObjectOverlayViewContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeBtn;

  /**
   * A ComposeView is an ordinary View in this tree; the binding only locates it and sets no
   * content on it.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final FrameLayout dialogTopBar;

  @NonNull
  public final ImageButton infoBtn;

  @NonNull
  public final TabLayout tabBar;

  private ObjectOverlayViewContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton closeBtn, @NonNull ComposeView composeView,
      @NonNull FrameLayout dialogTopBar, @NonNull ImageButton infoBtn,
      @NonNull TabLayout tabBar) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.composeView = composeView;
    this.dialogTopBar = dialogTopBar;
    this.infoBtn = infoBtn;
    this.tabBar = tabBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObjectOverlayViewContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObjectOverlayViewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take parent's layout params while inflate
    // still returns the root itself.
    View root = inflater.inflate(R.layout.object_overlay_view_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObjectOverlayViewContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeBtn;
      ImageButton closeBtn = (ImageButton) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = (ComposeView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (composeView == null) {
        break missingId;
      }

      // The dialog_top_bar, closeBtn, infoBtn and tabBar ids are shared with
      // MainOptionsDialogContentBinding; R.id values are app-wide, so renaming one of these ids
      // affects both bindings.
      id = R.id.dialog_top_bar;
      FrameLayout dialogTopBar = (FrameLayout) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (dialogTopBar == null) {
        break missingId;
      }

      id = R.id.infoBtn;
      ImageButton infoBtn = (ImageButton) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (infoBtn == null) {
        break missingId;
      }

      id = R.id.tabBar;
      TabLayout tabBar = (TabLayout) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (tabBar == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs last, after all the children have been found.
      return new ObjectOverlayViewContentBinding((LinearLayout) rootView, closeBtn, composeView,
          dialogTopBar, infoBtn, tabBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
