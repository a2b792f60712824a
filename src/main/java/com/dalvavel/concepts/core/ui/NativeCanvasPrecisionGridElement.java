/*
 * Drives the precision grid element through native code. The interface methods (listener
 * registration, configure, state and toggleEnabled) each wrap their work in a call object tagged
 * with a byte and pass it with this instance to NativeCallKt.callNative. The public static run
 * methods then forward to private bodies that null-check the element and call the private native
 * method. Void operations come back as Unit.INSTANCE; state() casts its result to
 * CanvasPrecisionGridElementState.
 */
package com.dalvavel.concepts.core.ui;

import com.dalvavel.concepts.core.NativeCallKt;
import com.dalvavel.concepts.core.NativeObject;

import kotlin.Unit;


public final class NativeCanvasPrecisionGridElement extends NativeObject implements CanvasPrecisionGridElement {
   /**
    * The private native methods are invoked only by the static bodies below, one body per native
    * method.
    */
   private final native void addListenerImpl(CanvasPrecisionGridElement.Listener listener);

   private final native void configureImpl();

   private final native void removeListenerImpl(CanvasPrecisionGridElement.Listener listener);

   private final native CanvasPrecisionGridElementState stateImpl();

   private final native void toggleEnabledImpl();

   /**
    * Here add uses tag 1 and remove uses tag 0 with GridListenerNativeCall, the reverse of the
    * picker element's listener pair, so copying tags between classes is not safe.
    */
   @Override // com.dalvavel.concepts.core.ui.CanvasPrecisionGridElement
   public void addListener(CanvasPrecisionGridElement.Listener listener) {
      // getClass() throws NullPointerException on a null listener, so nothing is handed to
      // callNative.
      listener.getClass();
      NativeCallKt.callNative(this, r -> NativeCanvasPrecisionGridElement.runAddListener(listener, r));
   }

   /**
    * Configure, state and toggleEnabled share NoArgNativeCall2 and differ only by their tags 17,
    * 16 and 18.
    */
   @Override // com.dalvavel.concepts.core.ui.CanvasPrecisionGridElement
   public void configure() {
      NativeCallKt.callNative(this, r -> NativeCanvasPrecisionGridElement.runConfigure(r));
   }

   @Override // com.dalvavel.concepts.core.ui.CanvasPrecisionGridElement
   public void removeListener(CanvasPrecisionGridElement.Listener listener) {
      listener.getClass();
      NativeCallKt.callNative(this, r -> NativeCanvasPrecisionGridElement.runRemoveListener(listener, r));
   }

   /**
    * The result is cast; any type other than CanvasPrecisionGridElementState from callNative fails
    * with ClassCastException.
    */
   @Override // com.dalvavel.concepts.core.ui.CanvasPrecisionGridElement
   public CanvasPrecisionGridElementState state() {
      return (CanvasPrecisionGridElementState) NativeCallKt.callNative(this, r -> NativeCanvasPrecisionGridElement.runState(r));
   }

   /**
    * Returns nothing, so a caller that needs the enabled flag after toggling has to read it
    * through state().
    */
   @Override // com.dalvavel.concepts.core.ui.CanvasPrecisionGridElement
   public void toggleEnabled() {
      NativeCallKt.callNative(this, r -> NativeCanvasPrecisionGridElement.runToggleEnabled(r));
   }

   // Entry points used by the native-call function objects.
   public static Unit runRemoveListener(CanvasPrecisionGridElement.Listener listener, NativeCanvasPrecisionGridElement element) {
      // Run methods only forward; the null check and native call live in the bodies.
      return removeListenerBody(listener, element);
   }

   public static Unit runToggleEnabled(NativeCanvasPrecisionGridElement element) {
      return toggleEnabledBody(element);
   }

   public static Unit runAddListener(CanvasPrecisionGridElement.Listener listener, NativeCanvasPrecisionGridElement element) {
      return addListenerBody(listener, element);
   }

   public static CanvasPrecisionGridElementState runState(NativeCanvasPrecisionGridElement element) {
      return stateBody(element);
   }

   public static Unit runConfigure(NativeCanvasPrecisionGridElement element) {
      return configureBody(element);
   }

   /**
    * The element is null-checked; the listener is passed to native code as given.
    */
   private static final Unit addListenerBody(CanvasPrecisionGridElement.Listener listener, NativeCanvasPrecisionGridElement nativeCanvasPrecisionGridElement) {
      nativeCanvasPrecisionGridElement.getClass();
      nativeCanvasPrecisionGridElement.addListenerImpl(listener);
      return Unit.INSTANCE;
   }

   private static final Unit configureBody(NativeCanvasPrecisionGridElement nativeCanvasPrecisionGridElement) {
      nativeCanvasPrecisionGridElement.getClass();
      nativeCanvasPrecisionGridElement.configureImpl();
      return Unit.INSTANCE;
   }

   private static final Unit removeListenerBody(CanvasPrecisionGridElement.Listener listener, NativeCanvasPrecisionGridElement nativeCanvasPrecisionGridElement) {
      nativeCanvasPrecisionGridElement.getClass();
      nativeCanvasPrecisionGridElement.removeListenerImpl(listener);
      return Unit.INSTANCE;
   }

   /**
    * Returns the native state object without any check or copy on the Java side.
    */
   private static final CanvasPrecisionGridElementState stateBody(NativeCanvasPrecisionGridElement nativeCanvasPrecisionGridElement) {
      nativeCanvasPrecisionGridElement.getClass();
      return nativeCanvasPrecisionGridElement.stateImpl();
   }

   /**
    * Both toggle calls go through this body, so there is no Java-side record of how often the grid
    * was toggled.
    */
   private static final Unit toggleEnabledBody(NativeCanvasPrecisionGridElement nativeCanvasPrecisionGridElement) {
      nativeCanvasPrecisionGridElement.getClass();
      nativeCanvasPrecisionGridElement.toggleEnabledImpl();
      return Unit.INSTANCE;
   }
}
