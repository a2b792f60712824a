/*
 * Builds the list adapter for one brush pack. A BrushesAdapter, optionally preceded by a one-row
 * heading adapter, is joined into a CompositeAdapter that callers attach through getAdapter. Data
 * calls go only to the brushes adapter, because the heading holds no data.
 */
package com.dalvavel.concepts.brushes.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvavel.concepts.common.model.Brush;
import com.dalvavel.concepts.common.model.BrushId;
import com.dalvavel.concepts.images.ImageLoader;

import java.util.List;

import kotlin.collections.ArraysKt;
import androidx.recyclerview.widget.ConcatAdapter;

public final class BrushPackAdapter {
  public BrushPackAdapter(Context context, boolean showHeading, BrushesAdapter.BrushListener listener, ImageLoader imageLoader) {
    brushesAdapter = new BrushesAdapter(context, listener, imageLoader);
    // The heading adapter is left out (null is filtered) when no heading is shown
    List elements = ArraysKt.filterNotNull(new RecyclerView.Adapter[]{showHeading ? new BrushPackHeadingAdapter() : null, brushesAdapter});
    adapter = new ConcatAdapter(elements);
  }
  
  public final ConcatAdapter getAdapter() {
    return adapter;
  }
  
  /**
   * brushId and excludeBrushes are passed through untouched; BrushesAdapter decides how they mark
   * or hide rows.
   */
  public final void setData(BrushId brushId, List<Brush> brushes, List<String> excludeBrushes) {
    brushesAdapter.setData(brushId, brushes, excludeBrushes);
  }
  
  public final void updateExcludeBrushes(List<String> brushes) {
    brushesAdapter.updateExcludeBrushes(brushes);
  }
  
  private final ConcatAdapter adapter;
  private final BrushesAdapter brushesAdapter;
}
