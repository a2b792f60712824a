/*
 * Represents a range from start to end with a parent link and a map of children. Construction
 * fails when start exceeds end, so an empty range with start equal to end is allowed. toString
 * names the node by identity hash, not by its range.
 */
package unnamed;

import java.util.HashMap;

public final class Segment {
   public final HashMap children;
   public int start;
   public final int end;
   public Segment parent;

   public Segment(int start, int end) {
      super();
      this.children = new HashMap(0);
      if(start > end) {
         AssertionFailure.fail();
         throw null;
      } else {
         this.start = start;
         this.end = end;
         this.parent = null;
      }
   }

   @Override
   public final String toString() {
      return HashCombinerKt.identityString(System.identityHashCode(this), "Node");
   }
}
