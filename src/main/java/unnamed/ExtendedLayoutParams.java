/*
 * Layout parameters that extend dp3 with extra per-child flags, a weight and an order; every
 * constructor only delegates to dp3, so these fields start as false and 0.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ExtendedLayoutParams extends dp3 {
   public boolean clipped;
   public boolean autoFit;
   public boolean expanded;
   public boolean wrapBefore;
   public int weight;
   public int order;

   public ExtendedLayoutParams(ViewGroup.LayoutParams source) {
      super(source);
   }

   public ExtendedLayoutParams(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public ExtendedLayoutParams(int width, int height) {
      super(width, height);
   }
}
