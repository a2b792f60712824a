/*
 * Collects the eleven child views of the search_results_panel_content layout into one object with
 * typed fields. These run from the top bar and search box through the results flipper, progress
 * indicator, recycler and tab bar. inflate merges the layout into the caller's parent and binds
 * against that parent, so the parent becomes the root. bind looks each child up by ID in a fixed
 * order and stops at the first null, reporting that ID through
 * ProtoKeyDispatcher.throwNullPointer. Only when all eleven are present does it call the
 * constructor.
 */
package com.dalvavel.concepts.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.dalvavel.concepts.gallery.FixedSearchView;
import com.dalvavel.concepts.gallery.R;
import com.dalvavel.concepts.gallery.view.IndexingActiveBanner;
import com.dalvavel.concepts.view.TouchThroughFrameLayout;

import unnamed.ViewModelUtils;
import unnamed.ProtoKeyDispatcher;

public final class SearchResultsPanelContentBinding implements ViewBinding {
  /**
   * This is the parent passed to inflate, or whatever view was given to bind, not a view created
   * from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final FrameLayout dialogTopBar;

  @NonNull
  public final FixedSearchView fixedSearchView;

  @NonNull
  public final IndexingActiveBanner indexingActiveBanner;

  @NonNull
  public final TextView noSearchResultsMessage;

  @NonNull
  public final TouchThroughFrameLayout outsideTouchDetector;

  @NonNull
  public final LinearLayout panel;

  @NonNull
  public final ViewFlipper searchResultsFlipper;

  @NonNull
  public final CircularProgressIndicator searchResultsInProgress;

  @NonNull
  public final RecyclerView searchResultsRecycler;

  @NonNull
  public final TabLayout tabBar;

  private SearchResultsPanelContentBinding(@NonNull View rootView,
      @NonNull ImageButton closeBtn, @NonNull FrameLayout dialogTopBar,
      @NonNull FixedSearchView fixedSearchView, @NonNull IndexingActiveBanner indexingActiveBanner,
      @NonNull TextView noSearchResultsMessage, @NonNull TouchThroughFrameLayout outsideTouchDetector,
      @NonNull LinearLayout panel, @NonNull ViewFlipper searchResultsFlipper,
      @NonNull CircularProgressIndicator searchResultsInProgress,
      @NonNull RecyclerView searchResultsRecycler, @NonNull TabLayout tabBar) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.dialogTopBar = dialogTopBar;
    this.fixedSearchView = fixedSearchView;
    this.indexingActiveBanner = indexingActiveBanner;
    this.noSearchResultsMessage = noSearchResultsMessage;
    this.outsideTouchDetector = outsideTouchDetector;
    this.panel = panel;
    this.searchResultsFlipper = searchResultsFlipper;
    this.searchResultsInProgress = searchResultsInProgress;
    this.searchResultsRecycler = searchResultsRecycler;
    this.tabBar = tabBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultsPanelContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      ProtoKeyDispatcher.throwNullPointer("parent");
      return null;
    }

    // Inflating with a parent and no attach flag adds the contents to that parent, so the lookups
    // below search inside it. Calling bind on a view that lacks these children fails at the first
    // one missing.
    inflater.inflate(R.layout.search_results_panel_content, parent);
    return bind(parent);
  }

  @NonNull
  public static SearchResultsPanelContentBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID of the lookup in progress, so a break names that child. With eleven checks
    // in a row, the earliest missing one in this order is reported; a layout missing both panel
    // and tabBar reports panel.
    missingId: {
      id = R.id.closeBtn;
      ImageButton closeBtn = (ImageButton) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.dialogTopBar;
      FrameLayout dialogTopBar = (FrameLayout) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (dialogTopBar == null) {
        break missingId;
      }

      id = R.id.fixedSearchView;
      FixedSearchView fixedSearchView = (FixedSearchView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (fixedSearchView == null) {
        break missingId;
      }

      id = R.id.indexingActiveBanner;
      // The banner must be an IndexingActiveBanner; a view with this ID but another class makes
      // the cast throw before the null check is reached.
      IndexingActiveBanner indexingActiveBanner = (IndexingActiveBanner) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (indexingActiveBanner == null) {
        break missingId;
      }

      // The resource ID uses underscores while the field uses camel case, so searching the layout
      // XML for the field name will not find this view.
      id = R.id.no_search_results_message;
      TextView noSearchResultsMessage = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (noSearchResultsMessage == null) {
        break missingId;
      }

      id = R.id.outsideTouchDetector;
      TouchThroughFrameLayout outsideTouchDetector = (TouchThroughFrameLayout) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (outsideTouchDetector == null) {
        break missingId;
      }

      id = R.id.panel;
      LinearLayout panel = (LinearLayout) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (panel == null) {
        break missingId;
      }

      id = R.id.searchResultsFlipper;
      ViewFlipper searchResultsFlipper = (ViewFlipper) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (searchResultsFlipper == null) {
        break missingId;
      }

      id = R.id.searchResultsInProgress;
      CircularProgressIndicator searchResultsInProgress = (CircularProgressIndicator) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (searchResultsInProgress == null) {
        break missingId;
      }

      id = R.id.searchResultsRecycler;
      RecyclerView searchResultsRecycler = (RecyclerView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (searchResultsRecycler == null) {
        break missingId;
      }

      id = R.id.tabBar;
      TabLayout tabBar = (TabLayout) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (tabBar == null) {
        break missingId;
      }

      // The root is only cast to View, which every root already is, so any container given to
      // inflate or bind is accepted.
      return new SearchResultsPanelContentBinding((View) rootView, closeBtn, dialogTopBar,
          fixedSearchView, indexingActiveBanner, noSearchResultsMessage, outsideTouchDetector,
          panel, searchResultsFlipper, searchResultsInProgress, searchResultsRecycler, tabBar);
    }
    // getResourceName gives the package:type/entry form of the failed ID, so the message names the
    // missing child.
    ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
