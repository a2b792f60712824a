package com.dalvavel.concepts.brushes.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvavel.concepts.brushes.databinding.BrushPackCellHeadingBinding;

/**
 * Supplies exactly one fixed row, inflated from the heading cell layout, with nothing bound to it.
 */
public final class BrushPackHeadingAdapter extends RecyclerView.Adapter {
  public void onBindViewHolder(SpacerViewHolder holder, int position) {
    // The heading is a static spacer with nothing to bind
  }
  
  @Override
  public int getItemCount() {
    return 1;
  }
  
  @Override
  public SpacerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
    // attachToParent is false because RecyclerView adds the returned view to the parent itself.
    View layout = BrushPackCellHeadingBinding.inflate(layoutInflater, parent, false).getRoot();
    return new SpacerViewHolder(layout);
  }
  
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast holds because onCreateViewHolder only ever returns SpacerViewHolder.
    onBindViewHolder((SpacerViewHolder)holder, position);
  }
}
