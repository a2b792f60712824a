/*
 * Minimal view holder that keeps only the item view, used for rows with nothing to bind.
 */
package com.dalvavel.concepts.brushes.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacerViewHolder extends RecyclerView.ViewHolder {
  public SpacerViewHolder(View itemView) {
    super(itemView);
  }
}
