/*
 * Bridges a canvas text-edit element to native code for listeners, edit actions and text updates.
 * Each interface method wraps its argument and a byte selector in a function object passed to
 * NativeCallKt.callNative, while the public static bind* methods reach the private native *Impl
 * methods through private *OnElement helpers that return Unit.INSTANCE.
 */
package com.dalvavel.concepts.core.ui;

import com.dalvavel.concepts.core.NativeCallKt;
import com.dalvavel.concepts.core.NativeObject;

import kotlin.Unit;


public final class NativeCanvasTextEditElement extends NativeObject implements CanvasTextEditElement {
   private static final Unit addListenerOnElement(CanvasTextEditElement.Listener listener, NativeCanvasTextEditElement element) {
      element.addListenerImpl(listener);
      return Unit.INSTANCE;
   }

   private final native void addListenerImpl(CanvasTextEditElement.Listener listener);

   public static Unit bindUpdateEdit(String text, NativeCanvasTextEditElement element) {
      return updateEditOnElement(text, element);
   }

   public static Unit bindAddListener(CanvasTextEditElement.Listener listener, NativeCanvasTextEditElement element) {
      return addListenerOnElement(listener, element);
   }

   public static Unit bindRemoveListener(CanvasTextEditElement.Listener listener, NativeCanvasTextEditElement element) {
      return removeListenerOnElement(listener, element);
   }

   public static Unit bindPerform(TextEditAction action, NativeCanvasTextEditElement element) {
      return performOnElement(action, element);
   }

   private static final Unit performOnElement(TextEditAction action, NativeCanvasTextEditElement element) {
      element.performImpl(action);
      return Unit.INSTANCE;
   }

   private final native void performImpl(TextEditAction action);

   private static final Unit removeListenerOnElement(CanvasTextEditElement.Listener listener, NativeCanvasTextEditElement element) {
      element.removeListenerImpl(listener);
      return Unit.INSTANCE;
   }

   private final native void removeListenerImpl(CanvasTextEditElement.Listener listener);

   private static final Unit updateEditOnElement(String text, NativeCanvasTextEditElement element) {
      element.updateEditImpl(text);
      return Unit.INSTANCE;
   }

   private final native void updateEditImpl(String text);

   @Override
   public void addListener(CanvasTextEditElement.Listener listener) {
      // The selector picks which call the shared callback class performs.
      byte selector = 0;
      // TextEditListenerCallback uses 0 for adding and 1 for removing, the reverse of the other
      // listener callbacks, so copying selectors between classes would swap add and remove.
      NativeCallKt.callNative(this, r -> NativeCanvasTextEditElement.bindAddListener(listener, r));
   }

   @Override
   public void perform(TextEditAction action) {
      byte selector = 25;
      // DispatchFunction is built with 25 here; selectors only need to differ within one function
      // class, so reuse of a number elsewhere does not collide.
      NativeCallKt.callNative(this, r -> NativeCanvasTextEditElement.bindPerform(action, r));
   }

   @Override
   public void removeListener(CanvasTextEditElement.Listener listener) {
      byte selector = 1;
      NativeCallKt.callNative(this, r -> NativeCanvasTextEditElement.bindRemoveListener(listener, r));
   }

   @Override
   public void updateEdit(String text) {
      byte selector = 28;
      // The text is forwarded as given and the native result is not returned, unlike the status
      // bar updateEdit, which reports a boolean.
      NativeCallKt.callNative(this, r -> NativeCanvasTextEditElement.bindUpdateEdit(text, r));
   }
}
