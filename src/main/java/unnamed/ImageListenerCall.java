/*
 * Function that casts its argument to NativeImage and adds or removes the stored listener on it,
 * returning the static helper's result.
 */
package unnamed;

import com.dalvavel.concepts.core.ui.Image;
import com.dalvavel.concepts.core.ui.NativeImage;

import kotlin.jvm.functions.Function1;

public final class ImageListenerCall implements Function1 {

   public final Image.Listener listener;

   public final int kind;

    public ImageListenerCall(Image.Listener listener, int kind) {
        super();
      this.kind = kind;
      this.listener = listener;
   }

   @Override
   public final Object invoke( Object p1) {
      NativeImage image = (NativeImage) p1;
      Object result = null;
      // Here kind 0 adds and other kinds remove, the reverse of ListenerCall and
      // SettingsTouchListenerCall.
      switch (this.kind) {
         case 0:
            result = NativeImage.addListenerRef(listener, image);
            break;
         default:
            result = NativeImage.removeListenerRef(listener, image);
      }

      return result;
   }
}
