/*
 * Connects the precision guide element to native code. Each interface method wraps its work in a
 * call object (GuideListenerNativeCall for listeners, DispatchFunction carrying the chosen guide
 * kind, NoArgNativeCall2 otherwise) with a byte tag, and passes it with this instance to
 * NativeCallKt.callNative. The public static run methods forward to private bodies, which
 * null-check the element and call the private native method. Void calls yield Unit.INSTANCE, and
 * state() casts the returned object.
 */
package com.dalvavel.concepts.core.ui;

import com.dalvavel.concepts.core.NativeCallKt;
import com.dalvavel.concepts.core.NativeObject;

import kotlin.Unit;


public final class NativeCanvasPrecisionGuideElement extends NativeObject implements CanvasPrecisionGuideElement {
   /**
    * Private native methods, each invoked only by its static body below.
    */
   private final native void addListenerImpl(CanvasPrecisionGuideElement.Listener listener);

   /**
    * Takes the guide kind chosen through choose(); the kind is null-checked in choose before it
    * gets here.
    */
   private final native void chooseImpl(CanvasPrecisionGuideKind canvasPrecisionGuideKind);

   private final native void removeListenerImpl(CanvasPrecisionGuideElement.Listener listener);

   private final native CanvasPrecisionGuideElementState stateImpl();

   private final native void toggleEnabledImpl();

   /**
    * Tags for GuideListenerNativeCall: 0 for add and 1 for remove, the opposite of the grid and
    * measure elements.
    */
   @Override // com.dalvavel.concepts.core.ui.CanvasPrecisionGuideElement
   public void addListener(CanvasPrecisionGuideElement.Listener listener) {
      listener.getClass();
      NativeCallKt.callNative(this, r -> NativeCanvasPrecisionGuideElement.runAddListener(listener, r));
   }

   @Override // com.dalvavel.concepts.core.ui.CanvasPrecisionGuideElement
   public void choose(CanvasPrecisionGuideKind canvasPrecisionGuideKind) {
      // getClass() throws NullPointerException on a null kind before any native call is built.
      canvasPrecisionGuideKind.getClass();
      NativeCallKt.callNative(this, r -> NativeCanvasPrecisionGuideElement.runChoose(canvasPrecisionGuideKind, r));
   }

   @Override // com.dalvavel.concepts.core.ui.CanvasPrecisionGuideElement
   public void removeListener(CanvasPrecisionGuideElement.Listener listener) {
      listener.getClass();
      NativeCallKt.callNative(this, r -> NativeCanvasPrecisionGuideElement.runRemoveListener(listener, r));
   }

   /**
    * Uses tag 19, and toggleEnabled uses 20; both build NoArgNativeCall2, so the tags alone
    * separate them.
    */
   @Override // com.dalvavel.concepts.core.ui.CanvasPrecisionGuideElement
   public CanvasPrecisionGuideElementState state() {
      return (CanvasPrecisionGuideElementState) NativeCallKt.callNative(this, r -> NativeCanvasPrecisionGuideElement.runState(r));
   }

   /**
    * Has no argument and no result, so the new enabled state can only be read back through
    * state().
    */
   @Override // com.dalvavel.concepts.core.ui.CanvasPrecisionGuideElement
   public void toggleEnabled() {
      NativeCallKt.callNative(this, r -> NativeCanvasPrecisionGuideElement.runToggleEnabled(r));
   }

   // Entry points used by the native-call function objects.
   public static Unit runToggleEnabled(NativeCanvasPrecisionGuideElement element) {
      // Forwards to the body; the run methods add no checks of their own.
      return toggleEnabledBody(element);
   }

   public static Unit runRemoveListener(CanvasPrecisionGuideElement.Listener listener, NativeCanvasPrecisionGuideElement element) {
      return removeListenerBody(listener, element);
   }

   /**
    * Argument order is kind first, element second, matching how chooseBody takes its parameters.
    */
   public static Unit runChoose(CanvasPrecisionGuideKind kind, NativeCanvasPrecisionGuideElement element) {
      return chooseBody(kind, element);
   }

   public static Unit runAddListener(CanvasPrecisionGuideElement.Listener listener, NativeCanvasPrecisionGuideElement element) {
      return addListenerBody(listener, element);
   }

   public static CanvasPrecisionGuideElementState runState(NativeCanvasPrecisionGuideElement element) {
      return stateBody(element);
   }

   private static final Unit addListenerBody(CanvasPrecisionGuideElement.Listener listener, NativeCanvasPrecisionGuideElement nativeCanvasPrecisionGuideElement) {
      nativeCanvasPrecisionGuideElement.getClass();
      nativeCanvasPrecisionGuideElement.addListenerImpl(listener);
      return Unit.INSTANCE;
   }

   /**
    * Only the element is null-checked here; the kind was already checked in choose.
    */
   private static final Unit chooseBody(CanvasPrecisionGuideKind canvasPrecisionGuideKind, NativeCanvasPrecisionGuideElement nativeCanvasPrecisionGuideElement) {
      nativeCanvasPrecisionGuideElement.getClass();
      nativeCanvasPrecisionGuideElement.chooseImpl(canvasPrecisionGuideKind);
      return Unit.INSTANCE;
   }

   private static final Unit removeListenerBody(CanvasPrecisionGuideElement.Listener listener, NativeCanvasPrecisionGuideElement nativeCanvasPrecisionGuideElement) {
      nativeCanvasPrecisionGuideElement.getClass();
      nativeCanvasPrecisionGuideElement.removeListenerImpl(listener);
      return Unit.INSTANCE;
   }

   /**
    * Returns the native state object as is; a null result would pass through to state() and its
    * cast.
    */
   private static final CanvasPrecisionGuideElementState stateBody(NativeCanvasPrecisionGuideElement nativeCanvasPrecisionGuideElement) {
      nativeCanvasPrecisionGuideElement.getClass();
      return nativeCanvasPrecisionGuideElement.stateImpl();
   }

   /**
    * Each call flips the native enabled flag; nothing is tracked on the Java side.
    */
   private static final Unit toggleEnabledBody(NativeCanvasPrecisionGuideElement nativeCanvasPrecisionGuideElement) {
      nativeCanvasPrecisionGuideElement.getClass();
      nativeCanvasPrecisionGuideElement.toggleEnabledImpl();
      return Unit.INSTANCE;
   }
}
