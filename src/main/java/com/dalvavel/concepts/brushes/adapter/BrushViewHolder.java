package com.dalvavel.concepts.brushes.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvavel.concepts.brushes.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Holds one brush cell and exposes its icon and title views. Each getter reads a SynchronizedLazy
 * wrapped around a ViewFinder on the item view. The lookup runs on first access, and later calls
 * return the cached view. The static find methods instead search a given view by id on every call.
 */
public final class BrushViewHolder extends RecyclerView.ViewHolder {
  public BrushViewHolder(View itemView) {
    super(itemView);
    Function0<ImageView> iconFinder = () -> findBrushIcon(itemView);
    brushIconDelegate = LazyKt.lazy(iconFinder);
    Function0<TextView> titleFinder = () -> findBrushTitle(itemView);
    brushTitleDelegate = LazyKt.lazy(titleFinder);
  }
  
  public final ImageView getBrushIcon() {
    return (ImageView)brushIconDelegate.getValue();
  }
  
  public final TextView getBrushTitle() {
    return (TextView)brushTitleDelegate.getValue();
  }
  
  public static ImageView findBrushIcon(View view) {
    return BrushViewHolder.lookupBrushIcon(view);
  }
  
  public static TextView findBrushTitle(View view) {
    return BrushViewHolder.lookupBrushTitle(view);
  }
  
  /**
   * findViewById returns null when no view with this id is in the subtree, and the cast passes
   * that null through.
   */
  private final static ImageView lookupBrushIcon(View view) {
    return (ImageView)view.findViewById(R.id.brushIcon);
  }
  
  private final static TextView lookupBrushTitle(View view) {
    return (TextView)view.findViewById(R.id.brushTitle);
  }
  
  private final Lazy brushIconDelegate;
  private final Lazy brushTitleDelegate;
}
