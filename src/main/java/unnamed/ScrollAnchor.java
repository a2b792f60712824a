/*
 * Plain mutable holder for a visible range, a view holder and x and y offsets.
 */
package unnamed;

public final class ScrollAnchor {
   public int firstVisible;
   public int lastVisible;
   public androidx.recyclerview.widget.RecyclerView.ViewHolder adapter;
   public int offsetX;
   public int offsetY;
}
