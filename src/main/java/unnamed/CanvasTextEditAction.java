/*
 * Function1 that casts its argument to a NativeCanvasTextEditElement and attaches the stored
 * listener to it or detaches it, returning whatever the static helper returns.
 */
package unnamed;

import com.dalvavel.concepts.core.ui.CanvasTextEditElement;
import com.dalvavel.concepts.core.ui.NativeCanvasTextEditElement;

import kotlin.jvm.functions.Function1;

public final class CanvasTextEditAction implements Function1 {
   public final int kind;
   public final CanvasTextEditElement.Listener listener;

   public CanvasTextEditAction(CanvasTextEditElement.Listener listener, int kind) {
      this.kind = kind;
      this.listener = listener;
   }

   @Override
   public Object invoke(Object input) {
      NativeCanvasTextEditElement element = (NativeCanvasTextEditElement)input;
      // Kind 0 adds the listener; any other kind, such as 1, removes it.
      switch(this.kind) {
         case 0:
            return NativeCanvasTextEditElement.runAddListener(this.listener,
                  element);
         default:
            return NativeCanvasTextEditElement.runRemoveListener(this.listener,
                  element);
      }
   }
}
