/*
 * Function that casts its argument to NativeCanvasSettingsTouchInputElement and removes or adds
 * the stored listener there through static helpers, returning their result.
 */
package unnamed;

import com.dalvavel.concepts.core.ui.CanvasSettingsTouchInputElement;
import com.dalvavel.concepts.core.ui.NativeCanvasSettingsTouchInputElement;

import kotlin.jvm.functions.Function1;

public final class SettingsTouchListenerCall implements Function1 {

   public final CanvasSettingsTouchInputElement.Listener listener;

   public final int kind;

    public SettingsTouchListenerCall(CanvasSettingsTouchInputElement.Listener listener, int kind) {
        super();
      this.kind = kind;
      this.listener = listener;
   }

   @Override
   public final Object invoke( Object p1) {
      // An argument of any other type raises ClassCastException.
      NativeCanvasSettingsTouchInputElement element = (NativeCanvasSettingsTouchInputElement) p1;
      Object result = null;
      // kind 0 removes; every other kind adds, matching ListenerCall but opposite to
      // ImageListenerCall.
      switch (this.kind) {
         case 0:
            result = NativeCanvasSettingsTouchInputElement.runRemoveListener(listener, element);
            break;
         default:
            result = NativeCanvasSettingsTouchInputElement.runAddListener(listener, element);
      }

      return result;
   }
}
