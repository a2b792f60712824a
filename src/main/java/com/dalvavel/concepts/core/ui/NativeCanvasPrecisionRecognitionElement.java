/*
 * Connects the precision recognition element to native code. Each interface method builds a call
 * object, RecognitionListenerNativeCall for listeners or NoArgNativeCall2 for the rest, tags it
 * with a byte and passes it with this instance to NativeCallKt.callNative. The public static run
 * methods lead to private bodies that null-check the element and call the private native method.
 * Void calls yield Unit.INSTANCE, while state() casts its result to
 * CanvasPrecisionRecognitionElementState.
 */
package com.dalvavel.concepts.core.ui;

import com.dalvavel.concepts.core.NativeCallKt;
import com.dalvavel.concepts.core.NativeObject;

import kotlin.Unit;


public final class NativeCanvasPrecisionRecognitionElement extends NativeObject implements CanvasPrecisionRecognitionElement {
   /**
    * Private native methods, each called only from its static body further down.
    */
   private final native void addListenerImpl(CanvasPrecisionRecognitionElement.Listener listener);

   private final native void configureImpl();

   private final native void removeListenerImpl(CanvasPrecisionRecognitionElement.Listener listener);

   private final native CanvasPrecisionRecognitionElementState stateImpl();

   private final native void toggleEnabledImpl();

   /**
    * Listener tags here are 1 for add and 0 for remove, the same pairing as the grid and measure
    * elements.
    */
   @Override // com.dalvavel.concepts.core.ui.CanvasPrecisionRecognitionElement
   public void addListener(CanvasPrecisionRecognitionElement.Listener listener) {
      // getClass() throws NullPointerException on a null listener, so no call object is built for
      // it.
      listener.getClass();
      NativeCallKt.callNative(this, r -> NativeCanvasPrecisionRecognitionElement.runAddListener(listener, r));
   }

   /**
    * Uses tag 25; state uses 24 and toggleEnabled 26, all with NoArgNativeCall2, so only the tags
    * tell these three calls apart.
    */
   @Override // com.dalvavel.concepts.core.ui.CanvasPrecisionRecognitionElement
   public void configure() {
      NativeCallKt.callNative(this, r -> NativeCanvasPrecisionRecognitionElement.runConfigure(r));
   }

   @Override // com.dalvavel.concepts.core.ui.CanvasPrecisionRecognitionElement
   public void removeListener(CanvasPrecisionRecognitionElement.Listener listener) {
      listener.getClass();
      NativeCallKt.callNative(this, r -> NativeCanvasPrecisionRecognitionElement.runRemoveListener(listener, r));
   }

   /**
    * The cast throws ClassCastException if callNative returns an object of another type; a null
    * result passes the cast.
    */
   @Override // com.dalvavel.concepts.core.ui.CanvasPrecisionRecognitionElement
   public CanvasPrecisionRecognitionElementState state() {
      return (CanvasPrecisionRecognitionElementState) NativeCallKt.callNative(this, r -> NativeCanvasPrecisionRecognitionElement.runState(r));
   }

   /**
    * Has no argument and returns nothing; read state() afterward to learn the new enabled value.
    */
   @Override // com.dalvavel.concepts.core.ui.CanvasPrecisionRecognitionElement
   public void toggleEnabled() {
      NativeCallKt.callNative(this, r -> NativeCanvasPrecisionRecognitionElement.runToggleEnabled(r));
   }

   // Entry points used by the native-call function objects.
   public static Unit runRemoveListener(CanvasPrecisionRecognitionElement.Listener listener,
         NativeCanvasPrecisionRecognitionElement element) {
      // Forwards only; checks and the native call are in the body.
      return removeListenerBody(listener, element);
   }

   public static Unit runToggleEnabled(NativeCanvasPrecisionRecognitionElement element) {
      return toggleEnabledBody(element);
   }

   public static Unit runAddListener(CanvasPrecisionRecognitionElement.Listener listener,
         NativeCanvasPrecisionRecognitionElement element) {
      // Same forwarding pattern as the other run methods, with the listener first and the element
      // second.
      return addListenerBody(listener, element);
   }

   public static Unit runConfigure(NativeCanvasPrecisionRecognitionElement element) {
      return configureBody(element);
   }

   public static CanvasPrecisionRecognitionElementState runState(NativeCanvasPrecisionRecognitionElement element) {
      return stateBody(element);
   }

   /**
    * The element is null-checked; the listener reaches native code as given, having been checked
    * only in addListener.
    */
   private static final Unit addListenerBody(CanvasPrecisionRecognitionElement.Listener listener, NativeCanvasPrecisionRecognitionElement nativeCanvasPrecisionRecognitionElement) {
      nativeCanvasPrecisionRecognitionElement.getClass();
      nativeCanvasPrecisionRecognitionElement.addListenerImpl(listener);
      return Unit.INSTANCE;
   }

   /**
    * Returns Unit.INSTANCE so the void native configure still yields a value to its caller.
    */
   private static final Unit configureBody(NativeCanvasPrecisionRecognitionElement nativeCanvasPrecisionRecognitionElement) {
      nativeCanvasPrecisionRecognitionElement.getClass();
      nativeCanvasPrecisionRecognitionElement.configureImpl();
      return Unit.INSTANCE;
   }

   private static final Unit removeListenerBody(CanvasPrecisionRecognitionElement.Listener listener, NativeCanvasPrecisionRecognitionElement nativeCanvasPrecisionRecognitionElement) {
      nativeCanvasPrecisionRecognitionElement.getClass();
      nativeCanvasPrecisionRecognitionElement.removeListenerImpl(listener);
      return Unit.INSTANCE;
   }

   /**
    * Returns the native state object with no Java-side check or copy.
    */
   private static final CanvasPrecisionRecognitionElementState stateBody(NativeCanvasPrecisionRecognitionElement nativeCanvasPrecisionRecognitionElement) {
      nativeCanvasPrecisionRecognitionElement.getClass();
      return nativeCanvasPrecisionRecognitionElement.stateImpl();
   }

   /**
    * Every call flips the native flag; the Java object keeps no record of the current value.
    */
   private static final Unit toggleEnabledBody(NativeCanvasPrecisionRecognitionElement nativeCanvasPrecisionRecognitionElement) {
      nativeCanvasPrecisionRecognitionElement.getClass();
      nativeCanvasPrecisionRecognitionElement.toggleEnabledImpl();
      return Unit.INSTANCE;
   }
}
