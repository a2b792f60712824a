/*
 * Drives the precision measure element through native code. Each interface method builds a call
 * object, MeasureListenerNativeCall for listeners or NoArgNativeCall2 otherwise, tags it with a
 * byte and passes it with this instance to NativeCallKt.callNative. The public static run methods
 * lead back into private bodies that null-check the element and call the private native method.
 * Void operations come back as Unit.INSTANCE, and state() casts its result to
 * CanvasPrecisionMeasureElementState.
 */
package com.dalvavel.concepts.core.ui;

import com.dalvavel.concepts.core.NativeCallKt;
import com.dalvavel.concepts.core.NativeObject;

import kotlin.Unit;


public final class NativeCanvasPrecisionMeasureElement extends NativeObject implements CanvasPrecisionMeasureElement {
   /**
    * Private native methods, reached only from the static bodies below.
    */
   private final native void addListenerImpl(CanvasPrecisionMeasureElement.Listener listener);

   private final native void configureImpl();

   private final native void removeListenerImpl(CanvasPrecisionMeasureElement.Listener listener);

   private final native CanvasPrecisionMeasureElementState stateImpl();

   private final native void toggleEnabledImpl();

   /**
    * Listener tags here are 1 for add and 0 for remove, matching the grid and recognition elements
    * but not the picker, guide or snap elements.
    */
   @Override // com.dalvavel.concepts.core.ui.CanvasPrecisionMeasureElement
   public void addListener(CanvasPrecisionMeasureElement.Listener listener) {
      // getClass() throws NullPointerException on a null listener before callNative runs.
      listener.getClass();
      NativeCallKt.callNative(this, r -> NativeCanvasPrecisionMeasureElement.runAddListener(listener, r));
   }

   /**
    * Uses tag 22; toggleEnabled uses 21 and state uses 23, so the numbers do not follow the method
    * order in this file.
    */
   @Override // com.dalvavel.concepts.core.ui.CanvasPrecisionMeasureElement
   public void configure() {
      NativeCallKt.callNative(this, r -> NativeCanvasPrecisionMeasureElement.runConfigure(r));
   }

   @Override // com.dalvavel.concepts.core.ui.CanvasPrecisionMeasureElement
   public void removeListener(CanvasPrecisionMeasureElement.Listener listener) {
      listener.getClass();
      NativeCallKt.callNative(this, r -> NativeCanvasPrecisionMeasureElement.runRemoveListener(listener, r));
   }

   /**
    * The cast throws ClassCastException if callNative returns anything other than this state type.
    */
   @Override // com.dalvavel.concepts.core.ui.CanvasPrecisionMeasureElement
   public CanvasPrecisionMeasureElementState state() {
      return (CanvasPrecisionMeasureElementState) NativeCallKt.callNative(this, r -> NativeCanvasPrecisionMeasureElement.runState(r));
   }

   /**
    * Returns nothing; callers who need the result of the toggle read it through state().
    */
   @Override // com.dalvavel.concepts.core.ui.CanvasPrecisionMeasureElement
   public void toggleEnabled() {
      NativeCallKt.callNative(this, r -> NativeCanvasPrecisionMeasureElement.runToggleEnabled(r));
   }

   // Entry points used by the native-call function objects.
   public static Unit runAddListener(CanvasPrecisionMeasureElement.Listener listener, NativeCanvasPrecisionMeasureElement element) {
      // Each run method only forwards; the null check and native call happen in the body.
      return addListenerBody(listener, element);
   }

   public static CanvasPrecisionMeasureElementState runState(NativeCanvasPrecisionMeasureElement element) {
      return stateBody(element);
   }

   public static Unit runRemoveListener(CanvasPrecisionMeasureElement.Listener listener, NativeCanvasPrecisionMeasureElement element) {
      return removeListenerBody(listener, element);
   }

   public static Unit runToggleEnabled(NativeCanvasPrecisionMeasureElement element) {
      return toggleEnabledBody(element);
   }

   public static Unit runConfigure(NativeCanvasPrecisionMeasureElement element) {
      return configureBody(element);
   }

   /**
    * The element is null-checked; the listener goes to native code unchecked at this level.
    */
   private static final Unit addListenerBody(CanvasPrecisionMeasureElement.Listener listener, NativeCanvasPrecisionMeasureElement nativeCanvasPrecisionMeasureElement) {
      nativeCanvasPrecisionMeasureElement.getClass();
      nativeCanvasPrecisionMeasureElement.addListenerImpl(listener);
      return Unit.INSTANCE;
   }

   /**
    * Returns Unit.INSTANCE so that configure, like the other void operations, yields a value.
    */
   private static final Unit configureBody(NativeCanvasPrecisionMeasureElement nativeCanvasPrecisionMeasureElement) {
      nativeCanvasPrecisionMeasureElement.getClass();
      nativeCanvasPrecisionMeasureElement.configureImpl();
      return Unit.INSTANCE;
   }

   private static final Unit removeListenerBody(CanvasPrecisionMeasureElement.Listener listener, NativeCanvasPrecisionMeasureElement nativeCanvasPrecisionMeasureElement) {
      nativeCanvasPrecisionMeasureElement.getClass();
      nativeCanvasPrecisionMeasureElement.removeListenerImpl(listener);
      return Unit.INSTANCE;
   }

   /**
    * The native state object is returned without a check or copy.
    */
   private static final CanvasPrecisionMeasureElementState stateBody(NativeCanvasPrecisionMeasureElement nativeCanvasPrecisionMeasureElement) {
      nativeCanvasPrecisionMeasureElement.getClass();
      return nativeCanvasPrecisionMeasureElement.stateImpl();
   }

   /**
    * Flips the native flag on every call; no Java-side state records the current value.
    */
   private static final Unit toggleEnabledBody(NativeCanvasPrecisionMeasureElement nativeCanvasPrecisionMeasureElement) {
      nativeCanvasPrecisionMeasureElement.getClass();
      nativeCanvasPrecisionMeasureElement.toggleEnabledImpl();
      return Unit.INSTANCE;
   }
}
