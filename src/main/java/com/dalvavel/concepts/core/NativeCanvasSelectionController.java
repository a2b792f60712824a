/*
 * Reports whether the canvas selection has items by sending a NativeCanvasAccessorFunction tag
 * through NativeCallKt and unboxing the Boolean, so a null result would throw
 * NullPointerException. callHasItems reaches the native method directly, with the instance passed
 * as $this.
 */
package com.dalvavel.concepts.core;


public final class NativeCanvasSelectionController extends NativeObject implements CanvasSelectionController {
   @Override
   public boolean hasItems() {
      Object _result = NativeCallKt.callNative(this, r -> NativeCanvasSelectionController.callHasItems(r));
      return ((Boolean)_result).booleanValue();
   }

   public static boolean callHasItems(NativeCanvasSelectionController $this) {
      return hasItems$lambda$0($this);
   }

   private static final boolean hasItems$lambda$0(NativeCanvasSelectionController $this) {
      return $this.hasItemsImpl();
   }

   private final native boolean hasItemsImpl();
}
