/*
 * Routes the picker element's interface calls into native code. Each public method builds a call
 * object (PickerListenerNativeCall holding the listener, or NoArgNativeCall2), tags it with a
 * byte, and hands it with this instance to NativeCallKt.callNative. The public static run methods
 * forward to private bodies, which null-check the element and invoke the matching private native
 * method. Void operations yield Unit.INSTANCE, and state() casts the returned object.
 */
package com.dalvavel.concepts.core.ui;

import com.dalvavel.concepts.core.NativeCallKt;
import com.dalvavel.concepts.core.NativeObject;

import kotlin.Unit;


public final class NativeCanvasPickerElement extends NativeObject implements CanvasPickerElement {
   /**
    * These native methods are private and are called only from the static bodies further down.
    */
   private final native void addListenerImpl(CanvasPickerElement.Listener listener);

   private final native void loadPropertiesImpl();

   private final native void removeListenerImpl(CanvasPickerElement.Listener listener);

   private final native CanvasPickerElementState stateImpl();

   /**
    * getClass() throws NullPointerException on a null listener before callNative runs. The tag 0
    * is the only thing separating this call object from the one removeListener builds with tag 1.
    */
   @Override // com.dalvavel.concepts.core.ui.CanvasPickerElement
   public void addListener(CanvasPickerElement.Listener listener) {
      listener.getClass();
      NativeCallKt.callNative(this, r -> NativeCanvasPickerElement.runAddListener(listener, r));
   }

   /**
    * Shares NoArgNativeCall2 with state(); the tags 10 and 9 are the only difference between the
    * two call objects, so they must stay distinct.
    */
   @Override // com.dalvavel.concepts.core.ui.CanvasPickerElement
   public void loadProperties() {
      NativeCallKt.callNative(this, r -> NativeCanvasPickerElement.runLoadProperties(r));
   }

   @Override // com.dalvavel.concepts.core.ui.CanvasPickerElement
   public void removeListener(CanvasPickerElement.Listener listener) {
      listener.getClass();
      NativeCallKt.callNative(this, r -> NativeCanvasPickerElement.runRemoveListener(listener, r));
   }

   /**
    * The cast throws ClassCastException if callNative returns an object of any other type.
    */
   @Override // com.dalvavel.concepts.core.ui.CanvasPickerElement
   public CanvasPickerElementState state() {
      return (CanvasPickerElementState) NativeCallKt.callNative(this, r -> NativeCanvasPickerElement.runState(r));
   }

   // Entry points used by the native-call function objects.
   public static Unit runLoadProperties(NativeCanvasPickerElement element) {
      // Forwards only; the body does the null check and the native call.
      return loadPropertiesBody(element);
   }

   public static CanvasPickerElementState runState(NativeCanvasPickerElement element) {
      return stateBody(element);
   }

   public static Unit runRemoveListener(CanvasPickerElement.Listener listener, NativeCanvasPickerElement element) {
      return removeListenerBody(listener, element);
   }

   public static Unit runAddListener(CanvasPickerElement.Listener listener, NativeCanvasPickerElement element) {
      return addListenerBody(listener, element);
   }

   /**
    * Only the element is null-checked here; the listener was checked in addListener and is not
    * checked again.
    */
   private static final Unit addListenerBody(CanvasPickerElement.Listener listener, NativeCanvasPickerElement nativeCanvasPickerElement) {
      nativeCanvasPickerElement.getClass();
      nativeCanvasPickerElement.addListenerImpl(listener);
      return Unit.INSTANCE;
   }

   private static final Unit loadPropertiesBody(NativeCanvasPickerElement nativeCanvasPickerElement) {
      nativeCanvasPickerElement.getClass();
      nativeCanvasPickerElement.loadPropertiesImpl();
      return Unit.INSTANCE;
   }

   private static final Unit removeListenerBody(CanvasPickerElement.Listener listener, NativeCanvasPickerElement nativeCanvasPickerElement) {
      nativeCanvasPickerElement.getClass();
      nativeCanvasPickerElement.removeListenerImpl(listener);
      return Unit.INSTANCE;
   }

   /**
    * Returns the native result as is, with no null check on it.
    */
   private static final CanvasPickerElementState stateBody(NativeCanvasPickerElement nativeCanvasPickerElement) {
      nativeCanvasPickerElement.getClass();
      return nativeCanvasPickerElement.stateImpl();
   }
}
