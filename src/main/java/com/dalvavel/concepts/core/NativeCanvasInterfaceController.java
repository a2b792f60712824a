/*
 * Lets callers register and unregister CanvasInterfaceListener instances with a native canvas
 * interface controller. Both interface methods send an InterfaceListenerCall holding the listener
 * and a byte tag to NativeCallKt. The static call* entry points take the instance as $this and
 * reach the native add or remove through private helpers that return Unit.INSTANCE.
 */
package com.dalvavel.concepts.core;

import kotlin.Unit;


public final class NativeCanvasInterfaceController extends NativeObject implements CanvasInterfaceController {
   public static Unit callAddListener(CanvasInterfaceListener l, NativeCanvasInterfaceController $this) {
      return addListener$lambda$0(l, $this);
   }

   public static Unit callRemoveListener(CanvasInterfaceListener l, NativeCanvasInterfaceController $this) {
      return removeListener$lambda$0(l, $this);
   }

   /**
    * Here add passes tag 1 and remove passes tag 0, the opposite order from the listener calls in
    * the input, renderer and undo controllers.
    */
   @Override
   public void addListener(CanvasInterfaceListener canvasInterfaceListener) {
      NativeCallKt.callNative(this, r -> NativeCanvasInterfaceController.callAddListener(canvasInterfaceListener, r));
   }

   @Override
   public void removeListener(CanvasInterfaceListener canvasInterfaceListener) {
      NativeCallKt.callNative(this, r -> NativeCanvasInterfaceController.callRemoveListener(canvasInterfaceListener, r));
   }

   private static final Unit addListener$lambda$0(CanvasInterfaceListener listener, NativeCanvasInterfaceController $this) {
      $this.addListenerImpl(listener);
      return Unit.INSTANCE;
   }

   private final native void addListenerImpl(CanvasInterfaceListener listener);

   private static final Unit removeListener$lambda$0(CanvasInterfaceListener listener, NativeCanvasInterfaceController $this) {
      $this.removeListenerImpl(listener);
      return Unit.INSTANCE;
   }

   private final native void removeListenerImpl(CanvasInterfaceListener listener);
}
