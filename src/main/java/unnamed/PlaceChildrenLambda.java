/*
 * Placement function that positions every LayoutBox in items at offset (0, 0) within the given
 * PlacementScope, using place, placeRelativeWithLayer or placeRelative according to classId, and
 * returns Unit.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaceChildrenLambda extends Lambda implements Function1 {
      public final int classId ;
      public final ArrayList items;

      public PlaceChildrenLambda(int classId, ArrayList items) {
         super(1);
         this.classId= classId;
         this.items= items;
      }

      @Override
      public final Object invoke( Object p1) {
          Object result= null;
          PlacementScope scope = (PlacementScope) p1;
          switch (this.classId) {
              case 0:
                  // Here and in the other cases the size is read once, so items appended while
                  // placing are not placed in this pass.
                  int size0 = this.items.size();

                  for(int i = 0; i < size0; ++i) {
                      PlacementScope.place(scope, (LayoutBox)this.items.get(i), 0, 0);
                  }
                  result = Unit.INSTANCE;
                  break;
              case 1:
                  // Same effect as case 0, written as an inclusive last-index loop: an empty list
                  // gives last = -1 and skips the loop, while one item gives last = 0 and places
                  // index 0 once.
                  int last = this.items.size() - 1;
                  if (last >= 0) {
                      int i = 0;
                      while (true) {
                          PlacementScope.place(scope, (LayoutBox)this.items.get(i), 0, 0);
                          if (i == last) {
                              break;
                          }
                          i++;
                      }
                  }
                  result = Unit.INSTANCE;
                  break;
              case 2:
                  int size = this.items.size();
                  int i = 0;

                  for(; i < size; ++i) {
                      // Case 2 is the only one that places with a layer.
                      PlacementScope.placeRelativeWithLayer(scope, (LayoutBox)this.items.get(i), 0, 0);
                  }
                  result = Unit.INSTANCE;
                  break;
              default:
                  int size2 = this.items.size();
                  for(int j = 0; j < size2; ++j) {
                      // Any classId other than 0, 1 or 2 uses relative placement.
                      PlacementScope.placeRelative(scope, (LayoutBox)this.items.get(j), 0, 0);
                  }
                  result = Unit.INSTANCE;
          }

          return result;
      }
   }
