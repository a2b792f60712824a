/*
 * Function1 that casts its argument to a NativeShareElement and, depending on kind, adds the
 * stored ShareElement listener to it or removes it.
 */
package unnamed;

import com.dalvavel.concepts.core.ui.NativeShareElement;
import com.dalvavel.concepts.core.ui.ShareElement;

import kotlin.jvm.functions.Function1;

public final class ShareListenerAction implements Function1 {
   public final int kind;
   public final ShareElement.Listener listener;

   public ShareListenerAction(ShareElement.Listener listener, int kind) {
      this.kind = kind;
      this.listener = listener;
   }

   @Override
   public Object invoke(Object input) {
      NativeShareElement element = (NativeShareElement)input;
      // Kind 0 adds the listener; any other value removes it, and the helper's result is returned.
      switch(this.kind) {
         case 0:
            return NativeShareElement.callAddListener(this.listener, element);
         default:
            return NativeShareElement.callRemoveListener(this.listener, element);
      }
   }
}
