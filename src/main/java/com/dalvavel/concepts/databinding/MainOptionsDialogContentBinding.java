/*
 * Binds the main_options_dialog_content layout. inflate creates the tree unattached, optionally
 * adds it to a parent, and passes the root to bind. bind resolves five required views in field
 * order, casting each to its declared type, and returns a binding only when all of them exist. The
 * first missing id is turned into a resource name and handed to
 * ProtoKeyDispatcher.throwNullPointer, so the ids after it are never looked up.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.dalvavel.concepts.R;
import com.dalvavel.concepts.dialog.ConceptsViewFlipper;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

public final class MainOptionsDialogContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final FrameLayout dialogTopBar;

  @NonNull
  public final ImageButton infoBtn;

  @NonNull
  public final TabLayout tabBar;

  @NonNull
  public final ConceptsViewFlipper viewSwitcher;

  private MainOptionsDialogContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeBtn, @NonNull FrameLayout dialogTopBar,
      @NonNull ImageButton infoBtn, @NonNull TabLayout tabBar,
      @NonNull ConceptsViewFlipper viewSwitcher) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.dialogTopBar = dialogTopBar;
    this.infoBtn = infoBtn;
    this.tabBar = tabBar;
    this.viewSwitcher = viewSwitcher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent, so the root gets no layout params from a parent and is
   * not attached.
   */
  @NonNull
  public static MainOptionsDialogContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainOptionsDialogContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_options_dialog_content, parent, false);
    // Precondition: attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainOptionsDialogContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeBtn;
      ImageButton closeBtn = (ImageButton) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (closeBtn == null) {
        break missingId;
      }

      // The resource id is dialog_top_bar while the field is dialogTopBar; renaming the id in the
      // layout means changing this constant too.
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

      id = R.id.viewSwitcher;
      ConceptsViewFlipper viewSwitcher = (ConceptsViewFlipper) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (viewSwitcher == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout throws ClassCastException if the layout's root is
      // another type, and this only happens after every child has been found.
      return new MainOptionsDialogContentBinding((ConstraintLayout) rootView, closeBtn,
          dialogTopBar, infoBtn, tabBar, viewSwitcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
