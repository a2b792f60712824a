/*
 * Tracks one layout pass over a recycler: the position of the next item and how positions advance.
 * nextView hands out views from the scrap list when one is set, and otherwise from the recycler
 * while stepping position by itemStep. assignPositionFromScrap picks the next scrap position.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class RecyclerLayoutState {
    public int availableSpace;
    public int currentOffset;
    public int endOffset;
    public int extraSpace;
    public boolean hasScrapViews;
    public boolean infinite;
    public int layoutDirection;
    public int position;
    /**
     * A signed step added to position for each item, giving the direction in which items are laid
     * out.
     */
    public int itemStep;
    public int scrollOffset;
    public int lastScrollDelta;
    public List scrapViews;

    // Moves position to the nearest scrap view ahead in the item direction, or -1 if none.
    public final void assignPositionFromScrap(View view) {
        int minDistance = Integer.MAX_VALUE;
        View closest = null;
        int size = this.scrapViews.size();
        for (int index = 0; index < size; index++) {
            View itemView = ((RecyclerView.ViewHolder) this.scrapViews.get(index)).itemView;
            RecyclerItemParams params = (RecyclerItemParams) itemView.getLayoutParams();
            if (itemView != view && !params.viewHolder.isRemoved()) {
                // Distance is measured along itemStep, so views behind come out negative and are
                // skipped. With position 5 and step -1, a view at 3 gives (3 - 5) × -1 = 2.
                int distance = (params.viewHolder.getLayoutPosition() - this.position) * this.itemStep;
                if (distance >= 0 && distance < minDistance) {
                    // An exact match cannot be beaten, so the search stops there.
                    if (distance == 0) {
                        closest = itemView;
                        break;
                    } else {
                        closest = itemView;
                        minDistance = distance;
                    }
                }
            }
        }
        if (closest == null) {
            this.position = -1;
        } else {
            this.position = ((RecyclerItemParams) closest.getLayoutParams()).viewHolder.getLayoutPosition();
        }
    }

    public final View nextView(androidx.recyclerview.widget.j recycler) {
        List list = this.scrapViews;
        // When a scrap list is set, views come only from it. The first non-removed view at the
        // current position is returned after position moves to the next scrap view, and no match
        // returns null.
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                View view = ((RecyclerView.ViewHolder) this.scrapViews.get(i)).itemView;
                RecyclerItemParams params = (RecyclerItemParams) view.getLayoutParams();
                if (!params.viewHolder.isRemoved() && this.position == params.viewHolder.getLayoutPosition()) {
                    assignPositionFromScrap(view);
                    return view;
                }
            }
            return null;
        }
        // Without a scrap list, the recycler supplies the view and position advances by one step.
        View recycled = recycler.d(this.position);
        this.position += this.itemStep;
        return recycled;
    }
}
