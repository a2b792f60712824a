/*
 * Starts the native color picker for a given ColorPickerTarget by sending the target in a
 * DispatchFunction through NativeCallKt. callActivateColorPicker takes the instance as $this and
 * reaches the native method through a helper that returns Unit.INSTANCE.
 */
package com.dalvavel.concepts.core;

import kotlin.Unit;


public final class NativeCanvasPickerController extends NativeObject implements CanvasPickerController {
   public static Unit callActivateColorPicker(ColorPickerTarget target, NativeCanvasPickerController $this) {
      return activateColorPicker$lambda$0(target, $this);
   }

   @Override
   public void activateColorPicker(ColorPickerTarget target) {
      NativeCallKt.callNative(this, r -> NativeCanvasPickerController.callActivateColorPicker(target, r));
   }

   private static final Unit activateColorPicker$lambda$0(ColorPickerTarget target, NativeCanvasPickerController $this) {
      $this.activateColorPickerImpl(target);
      return Unit.INSTANCE;
   }

   private final native void activateColorPickerImpl(ColorPickerTarget target);
}
