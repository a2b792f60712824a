/*
 * Drives reordering of layer rows by drag: a long press starts a vertical-only drag, and each step
 * is forwarded to a MoveListener along with start and end notices. Each row's holder is told when
 * its move starts and stops, and swiping is turned off.
 */
package com.dalvavel.concepts.layers.touch;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvavel.concepts.layers.LayerViewHolder;
import com.dalvavel.concepts.layers.R;

import java.util.WeakHashMap;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.core.view.ViewCompat;

public final class LayerDragger extends ItemTouchHelper.Callback {

  private final MoveListener moveListener;

  public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
    // A null holder gives NO_POSITION, and only a non-idle state with a valid position counts as
    // the start of a move; the end of a drag is signalled through clearView instead.
    int position = viewHolder != null ? viewHolder.getBindingAdapterPosition() : RecyclerView.NO_POSITION;
    // 0 is the idle action state
    if (actionState != 0 && position > RecyclerView.NO_POSITION) {
      ((LayerViewHolder) viewHolder).moveStarted();
      moveListener.moveStarted(position);
    }
  }

  public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    // Restore the elevation saved in the view's tag
    View view = viewHolder.itemView;
    // The saved value is applied only when it is a Float, but the tag is cleared and the
    // translations reset in every case, so the row settles back at its laid-out position before
    // the holder and listener hear that the drag has ended.
    Object savedZ = view.getTag(androidx.recyclerview.R.id.item_touch_helper_previous_elevation);
    if (savedZ instanceof Float) {
      float z = (Float)savedZ;
      // ViewCompat.setElevation in ItemTouchHelper's clearView comes down to View.setElevation.
      view.setElevation(z);
    }
    view.setTag(androidx.recyclerview.R.id.item_touch_helper_previous_elevation, null);
    view.setTranslationX(0.0f);
    view.setTranslationY(0.0f);
    ((LayerViewHolder) viewHolder).moveStopped();
    moveListener.moveEnded();
  }

  public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
    // Both indices come from the binding adapter, and returning true accepts every step.
    moveListener.itemMoved(source.getBindingAdapterPosition(), target.getBindingAdapterPosition());
    return true;
  }

  @Override
  public int getMovementFlags(RecyclerView recycleView, RecyclerView.ViewHolder viewHolder) {
    // drag flags: up | down
    return ItemTouchHelper.Callback.makeMovementFlags(3, 0);
  }

  public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
  }

  public boolean isItemViewSwipeEnabled() {
    return false;
  }

  public boolean isLongPressDragEnabled() {
    return true;
  }

  public LayerDragger(MoveListener moveListener) {
    this.moveListener = moveListener;
  }

  /**
   * Calls arrive as moveStarted, then any number of itemMoved, then moveEnded.
   */
  public interface MoveListener {
    void itemMoved(int fromPosition, int toPosition);
    void moveStarted(int position);
    void moveEnded();
  }
}
