/*
 * Connects the precision snap element to native code. The interface methods wrap their work in
 * call objects (SnapListenerNativeCall for listeners, DispatchFunction carrying a drawing or
 * editing option, NoArgNativeCall2 otherwise), each tagged with a byte, and pass them with this
 * instance to NativeCallKt.callNative. The public static run methods forward to private bodies,
 * which null-check the element and call the matching private native method. Void operations come
 * back as Unit.INSTANCE, and state() casts its result to CanvasPrecisionSnapElementState.
 */
package com.dalvavel.concepts.core.ui;

import com.dalvavel.concepts.core.NativeCallKt;
import com.dalvavel.concepts.core.NativeObject;

import kotlin.Unit;


public final class NativeCanvasPrecisionSnapElement extends NativeObject implements CanvasPrecisionSnapElement {
   /**
    * Private native methods, each called only from its static body below.
    */
   private final native void addListenerImpl(CanvasPrecisionSnapElement.Listener listener);

   private final native void removeListenerImpl(CanvasPrecisionSnapElement.Listener listener);

   private final native CanvasPrecisionSnapElementState stateImpl();

   private final native void toggleEnabledImpl();

   /**
    * The two toggleOptionImpl overloads share one name; Java picks between them by the static type
    * of the option argument, drawing or editing.
    */
   private final native void toggleOptionImpl(CanvasPrecisionSnapElementWhileDrawingOption canvasPrecisionSnapElementWhileDrawingOption);

   private final native void toggleOptionImpl(CanvasPrecisionSnapElementWhileEditingOption canvasPrecisionSnapElementWhileEditingOption);

   /**
    * Listener tags here are 0 for add and 1 for remove, as in the picker and guide elements but
    * the reverse of grid, measure and recognition.
    */
   @Override // com.dalvavel.concepts.core.ui.CanvasPrecisionSnapElement
   public void addListener(CanvasPrecisionSnapElement.Listener listener) {
      // getClass() throws NullPointerException on a null listener before callNative runs.
      listener.getClass();
      NativeCallKt.callNative(this, r -> NativeCanvasPrecisionSnapElement.runAddListener(listener, r));
   }

   @Override // com.dalvavel.concepts.core.ui.CanvasPrecisionSnapElement
   public void removeListener(CanvasPrecisionSnapElement.Listener listener) {
      listener.getClass();
      NativeCallKt.callNative(this, r -> NativeCanvasPrecisionSnapElement.runRemoveListener(listener, r));
   }

   /**
    * Uses tag 28, while toggleEnabled uses 27; both build NoArgNativeCall2, so the tags alone keep
    * them apart.
    */
   @Override // com.dalvavel.concepts.core.ui.CanvasPrecisionSnapElement
   public CanvasPrecisionSnapElementState state() {
      return NativeCallKt.callNative(this, r -> NativeCanvasPrecisionSnapElement.runState(r));
   }

   /**
    * Returns nothing; the new enabled value has to be read back through state().
    */
   @Override // com.dalvavel.concepts.core.ui.CanvasPrecisionSnapElement
   public void toggleEnabled() {
      NativeCallKt.callNative(this, r -> NativeCanvasPrecisionSnapElement.runToggleEnabled(r));
   }

   /**
    * The option travels inside a DispatchFunction with tag 6; the editing overload uses tag 7 and
    * the guide element's choose uses tag 5 with the same class.
    */
   @Override // com.dalvavel.concepts.core.ui.CanvasPrecisionSnapElement
   public void toggleOption(CanvasPrecisionSnapElementWhileDrawingOption canvasPrecisionSnapElementWhileDrawingOption) {
      // getClass() throws NullPointerException on a null option before any call object is built.
      canvasPrecisionSnapElementWhileDrawingOption.getClass();
      NativeCallKt.callNative(this, r -> NativeCanvasPrecisionSnapElement.runToggleDrawingOption(canvasPrecisionSnapElementWhileDrawingOption, r));
   }

   /**
    * Same flow as the drawing overload, but with tag 7, leading to the editing-option body and
    * native overload.
    */
   @Override // com.dalvavel.concepts.core.ui.CanvasPrecisionSnapElement
   public void toggleOption(CanvasPrecisionSnapElementWhileEditingOption canvasPrecisionSnapElementWhileEditingOption) {
      canvasPrecisionSnapElementWhileEditingOption.getClass();
      NativeCallKt.callNative(this, r -> NativeCanvasPrecisionSnapElement.runToggleEditingOption(canvasPrecisionSnapElementWhileEditingOption, r));
   }

   // Entry points used by the native-call function objects.
   public static CanvasPrecisionSnapElementState runState(NativeCanvasPrecisionSnapElement element) {
      // Run methods only forward to the bodies and add no checks.
      return stateBody(element);
   }

   /**
    * Kept separate from runToggleDrawingOption because the parameter type decides which native
    * overload the body reaches.
    */
   public static Unit runToggleEditingOption(CanvasPrecisionSnapElementWhileEditingOption option, NativeCanvasPrecisionSnapElement element) {
      return toggleEditingOptionBody(option, element);
   }

   public static Unit runToggleDrawingOption(CanvasPrecisionSnapElementWhileDrawingOption option, NativeCanvasPrecisionSnapElement element) {
      return toggleDrawingOptionBody(option, element);
   }

   public static Unit runToggleEnabled(NativeCanvasPrecisionSnapElement element) {
      return toggleEnabledBody(element);
   }

   public static Unit runRemoveListener(CanvasPrecisionSnapElement.Listener listener, NativeCanvasPrecisionSnapElement element) {
      return removeListenerBody(listener, element);
   }

   public static Unit runAddListener(CanvasPrecisionSnapElement.Listener listener, NativeCanvasPrecisionSnapElement element) {
      return addListenerBody(listener, element);
   }

   /**
    * The element is null-checked; the listener is passed on unchecked at this level.
    */
   private static final Unit addListenerBody(CanvasPrecisionSnapElement.Listener listener, NativeCanvasPrecisionSnapElement nativeCanvasPrecisionSnapElement) {
      nativeCanvasPrecisionSnapElement.getClass();
      nativeCanvasPrecisionSnapElement.addListenerImpl(listener);
      return Unit.INSTANCE;
   }

   private static final Unit removeListenerBody(CanvasPrecisionSnapElement.Listener listener, NativeCanvasPrecisionSnapElement nativeCanvasPrecisionSnapElement) {
      nativeCanvasPrecisionSnapElement.getClass();
      nativeCanvasPrecisionSnapElement.removeListenerImpl(listener);
      return Unit.INSTANCE;
   }

   /**
    * Returns the native state object without any Java-side check.
    */
   private static final CanvasPrecisionSnapElementState stateBody(NativeCanvasPrecisionSnapElement nativeCanvasPrecisionSnapElement) {
      nativeCanvasPrecisionSnapElement.getClass();
      return nativeCanvasPrecisionSnapElement.stateImpl();
   }

   /**
    * The parameter's static type is the drawing option, which binds this call to the drawing
    * overload of toggleOptionImpl.
    */
   private static final Unit toggleDrawingOptionBody(CanvasPrecisionSnapElementWhileDrawingOption canvasPrecisionSnapElementWhileDrawingOption, NativeCanvasPrecisionSnapElement nativeCanvasPrecisionSnapElement) {
      nativeCanvasPrecisionSnapElement.getClass();
      nativeCanvasPrecisionSnapElement.toggleOptionImpl(canvasPrecisionSnapElementWhileDrawingOption);
      return Unit.INSTANCE;
   }

   /**
    * Here the editing option type binds the call to the other toggleOptionImpl overload; changing
    * the parameter type would silently switch overloads.
    */
   private static final Unit toggleEditingOptionBody(CanvasPrecisionSnapElementWhileEditingOption canvasPrecisionSnapElementWhileEditingOption, NativeCanvasPrecisionSnapElement nativeCanvasPrecisionSnapElement) {
      nativeCanvasPrecisionSnapElement.getClass();
      nativeCanvasPrecisionSnapElement.toggleOptionImpl(canvasPrecisionSnapElementWhileEditingOption);
      return Unit.INSTANCE;
   }

   /**
    * Flips the native enabled flag on every call; nothing on the Java side tracks its value.
    */
   private static final Unit toggleEnabledBody(NativeCanvasPrecisionSnapElement nativeCanvasPrecisionSnapElement) {
      nativeCanvasPrecisionSnapElement.getClass();
      nativeCanvasPrecisionSnapElement.toggleEnabledImpl();
      return Unit.INSTANCE;
   }
}
