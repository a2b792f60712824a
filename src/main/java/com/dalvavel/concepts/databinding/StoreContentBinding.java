/*
 * Binds the store screen layout, whose ConstraintLayout root holds a nav button, two title texts,
 * a tab bar, a no-network banner, a ViewFlipper and three FragmentContainerView pages. Callers
 * either inflate through one of the two inflate overloads or call bind on an existing root. bind
 * checks nine ids in turn and builds the instance only when all are found; otherwise it reports
 * the first missing id by its resource name.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.tabs.TabLayout;
import com.dalvavel.concepts.R;
import com.dalvavel.concepts.view.NoNetworkBanner;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

public final class StoreContentBinding {
  /**
   * Returned by getRoot; typed ConstraintLayout because bind casts the root to that class after
   * all lookups.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * freePage, oneOffsPage and subscriptionsPage are separate FragmentContainerView fields, and
   * bind requires each of them.
   */
  @NonNull
  public final FragmentContainerView freePage;

  @NonNull
  public final ImageButton navButton;

  @NonNull
  public final NoNetworkBanner noNetworkBanner;

  @NonNull
  public final FragmentContainerView oneOffsPage;

  @NonNull
  public final FragmentContainerView subscriptionsPage;

  @NonNull
  public final TabLayout tabBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleMessage;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Only bind calls this, after checking each argument for null.
   */
  private StoreContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView freePage, @NonNull ImageButton navButton,
      @NonNull NoNetworkBanner noNetworkBanner, @NonNull FragmentContainerView oneOffsPage,
      @NonNull FragmentContainerView subscriptionsPage, @NonNull TabLayout tabBar,
      @NonNull TextView title, @NonNull TextView titleMessage, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.freePage = freePage;
    this.navButton = navButton;
    this.noNetworkBanner = noNetworkBanner;
    this.oneOffsPage = oneOffsPage;
    this.subscriptionsPage = subscriptionsPage;
    this.tabBar = tabBar;
    this.title = title;
    this.titleMessage = titleMessage;
    this.viewFlipper = viewFlipper;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent shape the root's layout params without attaching it;
    // attachToParent true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.store_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.freePage;
      // A view with this id but of a class other than FragmentContainerView throws
      // ClassCastException here instead of being reported as missing.
      FragmentContainerView freePage = (FragmentContainerView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (freePage == null) {
        break missingId;
      }

      id = R.id.navButton;
      ImageButton navButton = (ImageButton) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (navButton == null) {
        break missingId;
      }

      id = R.id.noNetworkBanner;
      NoNetworkBanner noNetworkBanner = (NoNetworkBanner) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (noNetworkBanner == null) {
        break missingId;
      }

      id = R.id.oneOffsPage;
      FragmentContainerView oneOffsPage = (FragmentContainerView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (oneOffsPage == null) {
        break missingId;
      }

      id = R.id.subscriptionsPage;
      FragmentContainerView subscriptionsPage = (FragmentContainerView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (subscriptionsPage == null) {
        break missingId;
      }

      id = R.id.tabBar;
      TabLayout tabBar = (TabLayout) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (title == null) {
        break missingId;
      }

      // The resource entry is title_message while the field is titleMessage, so a missing view is
      // reported under title_message.
      id = R.id.title_message;
      TextView titleMessage = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (titleMessage == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = (ViewFlipper) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (viewFlipper == null) {
        break missingId;
      }

      // The root cast runs last; a root that is not a ConstraintLayout fails here even when all
      // nine children exist.
      return new StoreContentBinding((ConstraintLayout) rootView, freePage, navButton,
          noNetworkBanner, oneOffsPage, subscriptionsPage, tabBar, title, titleMessage, viewFlipper);
    }
    // The message carries the resource name, e.g. "com.dalvavel.concepts:id/viewFlipper", not the
    // numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    // The null return is reached only if throwNullPointer returns normally.
    ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
