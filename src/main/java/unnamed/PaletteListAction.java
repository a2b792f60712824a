/*
 * Function1 that casts its argument to a NativeCanvasPaletteListElement and passes it, with a
 * stored index and color array, to one of two static helpers.
 */
package unnamed;

import com.dalvavel.concepts.core.ui.NativeCanvasPaletteListElement;

import kotlin.jvm.functions.Function1;

public final class PaletteListAction implements Function1 {
   public final int kind;
   public final int index;
   public final Integer[] colors;

   public PaletteListAction(int index, Integer[] colors) {
      this.kind = 0;
      this.index= index;
      this.colors = colors;
   }

   /**
    * Takes the same values as the other constructor in swapped order; that order alone picks kind
    * 1, which routes to applyColorsList instead of applyIndexedColors.
    */
   public PaletteListAction(Integer[] setColorsList, int index) {
      this.kind = 1;
      this.colors = setColorsList;
      this.index = index;
   }

   @Override
   public Object invoke(Object input) {
      NativeCanvasPaletteListElement element = (NativeCanvasPaletteListElement)input;
      switch(this.kind) {
         case 0:
            return NativeCanvasPaletteListElement.applyIndexedColors(this.index, this.colors, element);
         default:
            return NativeCanvasPaletteListElement.applyColorsList(this.index, this.colors, element);
      }
   }
}
