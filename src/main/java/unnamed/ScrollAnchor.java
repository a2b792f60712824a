package unnamed;

public final class ScrollAnchor {
   public int firstVisible;
   public int lastVisible;
   public androidx.recyclerview.widget.o adapter;
   public int offsetX;
   public int offsetY;
}
