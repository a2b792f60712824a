/*
 * Binds the layers panel content: inflate attaches the layout to a required parent, then bind
 * looks up the list, title, new-layer button and sort button by ID. It returns a holder with all
 * four views, or null. The parent passed to inflate becomes the binding's root, because the layout
 * is added straight into it.
 */
package com.dalvavel.concepts.layers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvavel.concepts.common.view.ControlTitle;
import com.dalvavel.concepts.layers.R;
import com.dalvavel.concepts.layers.view.LayerSortView;
import com.dalvavel.concepts.layers.view.NewLayerButton;

import timber.log.Timber;
import androidx.viewbinding.ViewBindings;

public final class LayersViewContentBinding {
  private final View rootView;

  public final RecyclerView layerList;

  public final ControlTitle layersTitle;

  public final NewLayerButton newLayerButton;

  public final LayerSortView sortingButton;

  private LayersViewContentBinding(View rootView, RecyclerView layerList,
      ControlTitle layersTitle, NewLayerButton newLayerButton,
      LayerSortView sortingButton) {
    this.rootView = rootView;
    this.layerList = layerList;
    this.layersTitle = layersTitle;
    this.newLayerButton = newLayerButton;
    this.sortingButton = sortingButton;
  }

  public View getRoot() {
    return rootView;
  }

  /**
   * A null parent is reported and yields null rather than a binding, since the layout is only ever
   * attached into an existing group.
   */
  public static LayersViewContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      Timber.e("parent");
      return null;
    }
    // The inflated views become children of parent, so bind searches parent itself rather than a
    // separate inflated root.
    inflater.inflate(R.layout.layers_view_content, parent);
    return bind(parent);
  }

  public static LayersViewContentBinding bind(View rootView) {
    // id always holds the last ID looked up, so when a lookup returns null and control breaks out
    // of the block, it names the missing view in the report.
    int id;
    missingId: {
      id = R.id.layerList;
      RecyclerView layerList = ViewBindings.findChildViewById(rootView, id);
      if (layerList == null) {
        break missingId;
      }

      id = R.id.layersTitle;
      ControlTitle layersTitle = ViewBindings.findChildViewById(rootView, id);
      if (layersTitle == null) {
        break missingId;
      }

      id = R.id.newLayerButton;
      NewLayerButton newLayerButton = ViewBindings.findChildViewById(rootView, id);
      if (newLayerButton == null) {
        break missingId;
      }

      id = R.id.sortingButton;
      LayerSortView sortingButton = ViewBindings.findChildViewById(rootView, id);
      if (sortingButton == null) {
        break missingId;
      }

      return new LayersViewContentBinding(rootView, layerList, layersTitle, newLayerButton,
          sortingButton);
    }
    // Reached only through a break; the resource name makes the report readable instead of a raw
    // integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    Timber.e("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
