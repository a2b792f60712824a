/*
 * Collects the sync status widgets under a given container. inflate adds the layout into a
 * required parent and then binds against that parent. bind finds five child views by id and fails,
 * naming the first id it cannot find.
 */
package com.dalvavel.concepts.accounts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvavel.concepts.accounts.R;
import com.dalvavel.concepts.view.CometProgressView;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

public final class SyncStatusViewBinding {
  /**
   * Whatever bind was given; after inflate this is the parent container, not a view created from
   * the layout.
   */
  private final View rootView;

  public final TextView syncStatus;

  /**
   * Kept as a plain View, so any view type with this id is accepted.
   */
  public final View syncStatusIcon;

  public final CometProgressView syncStatusProgress;

  public final TextView syncStatusSummary;

  public final TextView syncStatusTitle;

  private SyncStatusViewBinding(View rootView, TextView syncStatus, View syncStatusIcon,
      CometProgressView syncStatusProgress, TextView syncStatusSummary, TextView syncStatusTitle) {
    this.rootView = rootView;
    this.syncStatus = syncStatus;
    this.syncStatusIcon = syncStatusIcon;
    this.syncStatusProgress = syncStatusProgress;
    this.syncStatusSummary = syncStatusSummary;
    this.syncStatusTitle = syncStatusTitle;
  }

  public View getRoot() {
    return rootView;
  }

  public static SyncStatusViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // A null parent is rejected up front because the layout can only be added into an existing
    // container here.
    if (parent == null) {
      ProtoKeyDispatcher.throwNullPointerException("parent");
      return null;
    }
    // The two-argument form attaches the inflated layout to parent and returns parent, so the new
    // views become children of parent.
    inflater.inflate(R.layout.sync_status_view, parent);
    // bind searches from parent, which finds the views just added but could also match views with
    // the same ids that were already in that container.
    return bind(parent);
  }

  public static SyncStatusViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.syncStatus;
      TextView syncStatus = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (syncStatus == null) {
        break missingId;
      }

      id = R.id.syncStatusIcon;
      // No cast is needed because the field is typed View.
      View syncStatusIcon = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (syncStatusIcon == null) {
        break missingId;
      }

      id = R.id.syncStatusProgress;
      CometProgressView syncStatusProgress = (CometProgressView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (syncStatusProgress == null) {
        break missingId;
      }

      id = R.id.syncStatusSummary;
      TextView syncStatusSummary = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (syncStatusSummary == null) {
        break missingId;
      }

      id = R.id.syncStatusTitle;
      TextView syncStatusTitle = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (syncStatusTitle == null) {
        break missingId;
      }

      return new SyncStatusViewBinding(rootView, syncStatus, syncStatusIcon, syncStatusProgress,
          syncStatusSummary, syncStatusTitle);
    }
    // id still holds the failed lookup's id; for example, a missing progress view reports the
    // syncStatusProgress resource name.
    String missingId = rootView.getResources().getResourceName(id);
    ProtoKeyDispatcher.throwNullPointerException("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
