/*
 * Bridges a canvas status bar element to native code, covering listeners, preset activation, value
 * formatting, locking, ratio preservation and an edit session on a dimension. Each interface
 * method builds a function object holding its arguments and a byte selector and hands it to
 * NativeCallKt.callNative, or to callNativeFast for asString and state. The public static bind*
 * methods run private *OnElement helpers that call the native *Impl methods. Void helpers return
 * Unit.INSTANCE, while beginEdit, updateEdit, reset and activatePreset return the native boolean.
 * Nothing in Java checks the order of beginEdit, updateEdit, endEdit and cancelEdit.
 */
package com.dalvavel.concepts.core.ui;

import com.dalvavel.concepts.core.NativeCallKt;
import com.dalvavel.concepts.core.NativeObject;

import kotlin.Unit;


public final class NativeCanvasStatusBarElement extends NativeObject implements CanvasStatusBarElement {
   /**
    * Both the preset index and the preset name are passed through together; neither is validated
    * or reconciled against the other here.
    */
   private static final boolean activatePresetOnElement(StatusBarGroup group, int presetIndex, String presetName, NativeCanvasStatusBarElement element) {
      return element.activatePresetImpl(group, presetIndex, presetName);
   }

   private final native boolean activatePresetImpl(StatusBarGroup group, int presetIndex, String presetName);

   private static final Unit addListenerOnElement(CanvasStatusBarElement.Listener listener, NativeCanvasStatusBarElement element) {
      element.addListenerImpl(listener);
      return Unit.INSTANCE;
   }

   private final native void addListenerImpl(CanvasStatusBarElement.Listener listener);

   private static final String asStringOnElement(StatusBarValue value, boolean flag, NativeCanvasStatusBarElement element) {
      return element.asStringImpl(value, flag);
   }

   /**
    * The meaning of the boolean flag is decided by the native implementation; this layer only
    * forwards it.
    */
   private final native String asStringImpl(StatusBarValue value, boolean flag);

   public static boolean bindBeginEdit(StatusBarDimension dimension, boolean flag, NativeCanvasStatusBarElement element) {
      return beginEditOnElement(dimension, flag, element);
   }

   private static final boolean beginEditOnElement(StatusBarDimension dimension, boolean flag, NativeCanvasStatusBarElement element) {
      return element.beginEditImpl(dimension, flag);
   }

   private final native boolean beginEditImpl(StatusBarDimension dimension, boolean flag);

   public static boolean bindReset(StatusBarDimension dimension, NativeCanvasStatusBarElement element) {
      return resetOnElement(dimension, element);
   }

   /**
    * Takes no arguments besides the element, so it acts on whatever edit the native side currently
    * holds.
    */
   private static final Unit cancelEditOnElement(NativeCanvasStatusBarElement element) {
      element.cancelEditImpl();
      return Unit.INSTANCE;
   }

   private final native void cancelEditImpl();

   public static boolean bindActivatePreset(StatusBarGroup group, int presetIndex, String presetName, NativeCanvasStatusBarElement element) {
      return activatePresetOnElement(group, presetIndex, presetName, element);
   }

   public static String bindAsString(StatusBarValue value, boolean flag, NativeCanvasStatusBarElement element) {
      return asStringOnElement(value, flag, element);
   }

   private static final Unit endEditOnElement(NativeCanvasStatusBarElement element) {
      element.endEditImpl();
      return Unit.INSTANCE;
   }

   private final native void endEditImpl();

   public static Unit bindAddListener(CanvasStatusBarElement.Listener listener, NativeCanvasStatusBarElement element) {
      return addListenerOnElement(listener, element);
   }

   public static Unit bindCancelEdit(NativeCanvasStatusBarElement element) {
      return cancelEditOnElement(element);
   }

   public static Unit bindSetLocked(StatusBarDimension dimension, boolean locked, NativeCanvasStatusBarElement element) {
      return setLockedOnElement(dimension, locked, element);
   }

   public static boolean bindUpdateEdit(String text, NativeCanvasStatusBarElement element) {
      return updateEditOnElement(text, element);
   }

   public static CanvasStatusBarElementState bindState(NativeCanvasStatusBarElement element) {
      return stateOnElement(element);
   }

   public static Unit bindSetRatioPreserved(StatusBarDimensionPair pair, boolean preserved, NativeCanvasStatusBarElement element) {
      return setRatioPreservedOnElement(pair, preserved, element);
   }

   public static Unit bindRemoveListener(CanvasStatusBarElement.Listener listener, NativeCanvasStatusBarElement element) {
      return removeListenerOnElement(listener, element);
   }

   public static Unit bindEndEdit(NativeCanvasStatusBarElement element) {
      return endEditOnElement(element);
   }

   private static final Unit removeListenerOnElement(CanvasStatusBarElement.Listener listener, NativeCanvasStatusBarElement element) {
      element.removeListenerImpl(listener);
      return Unit.INSTANCE;
   }

   private final native void removeListenerImpl(CanvasStatusBarElement.Listener listener);

   private static final boolean resetOnElement(StatusBarDimension dimension, NativeCanvasStatusBarElement element) {
      return element.resetImpl(dimension);
   }

   private final native boolean resetImpl(StatusBarDimension dimension);

   private static final Unit setLockedOnElement(StatusBarDimension dimension, boolean locked, NativeCanvasStatusBarElement element) {
      element.setLockedImpl(dimension, locked);
      return Unit.INSTANCE;
   }

   private final native void setLockedImpl(StatusBarDimension dimension, boolean locked);

   private static final Unit setRatioPreservedOnElement(StatusBarDimensionPair pair, boolean preserved, NativeCanvasStatusBarElement element) {
      element.setRatioPreservedImpl(pair, preserved);
      return Unit.INSTANCE;
   }

   private final native void setRatioPreservedImpl(StatusBarDimensionPair pair, boolean preserved);

   private static final CanvasStatusBarElementState stateOnElement(NativeCanvasStatusBarElement element) {
      return element.stateImpl();
   }

   private final native CanvasStatusBarElementState stateImpl();

   private static final boolean updateEditOnElement(String text, NativeCanvasStatusBarElement element) {
      return element.updateEditImpl(text);
   }

   private final native boolean updateEditImpl(String text);

   @Override
   public boolean activatePreset(StatusBarGroup group, int presetIndex, String presetName) {
      // The selector picks which call the shared callback class performs.
      byte selector = 0;
      // PresetActivationCall takes the selector first and the index before the group, an order
      // that differs from this method's own parameters, so changes to either signature must keep
      // the mapping in step.
      Object result = NativeCallKt.callNative(this, r -> NativeCanvasStatusBarElement.bindActivatePreset(group, presetIndex, presetName, r));
      // Unboxing the result throws NullPointerException if the native call yields null, and
      // ClassCastException if it yields a non-Boolean.
      return (Boolean)result;
   }

   @Override
   public void addListener(CanvasStatusBarElement.Listener listener) {
      byte selector = 1;
      // StatusBarListenerCallback uses 1 here and 0 in removeListener, matching the add/remove
      // pair in the touch-input settings class.
      NativeCallKt.callNative(this, r -> NativeCanvasStatusBarElement.bindAddListener(listener, r));
   }

   @Override
   public String asString(StatusBarValue value, boolean flag) {
      byte selector = 2;
      // Only asString and state in this class use callNativeFast; all other methods go through
      // callNative.
      Object result = NativeCallKt.callNativeFast(this, r -> NativeCanvasStatusBarElement.bindAsString(value, flag, r));
      return (String)result;
   }

   @Override
   public boolean beginEdit(StatusBarDimension dimension, boolean flag) {
      byte selector = 1;
      // StatusBarDimensionCall also serves setLocked with selector 0, and the boolean here fills
      // the same slot that carries the locked value there.
      Object result = NativeCallKt.callNative(this, r -> NativeCanvasStatusBarElement.bindBeginEdit(dimension, flag, r));
      return (Boolean)result;
   }

   @Override
   public void cancelEdit() {
      byte selector = 27;
      // NativeCanvasAccessorFunction is reused for cancelEdit (27), endEdit (25) and state (26),
      // each identified only by its selector.
      NativeCallKt.callNative(this, r -> NativeCanvasStatusBarElement.bindCancelEdit(r));
   }

   @Override
   public void endEdit() {
      byte selector = 25;
      NativeCallKt.callNative(this, r -> NativeCanvasStatusBarElement.bindEndEdit(r));
   }

   @Override
   public void removeListener(CanvasStatusBarElement.Listener listener) {
      byte selector = 0;
      NativeCallKt.callNative(this, r -> NativeCanvasStatusBarElement.bindRemoveListener(listener, r));
   }

   @Override
   public boolean reset(StatusBarDimension dimension) {
      byte selector = 24;
      // DispatchFunction with 24 here carries a dimension; in the touch-input settings class the
      // same 24 is used with NativeCanvasAccessorFunction, showing that selectors only need to
      // differ within one function class.
      Object result = NativeCallKt.callNative(this, r -> NativeCanvasStatusBarElement.bindReset(dimension, r));
      return (Boolean)result;
   }

   @Override
   public void setLocked(StatusBarDimension dimension, boolean locked) {
      byte selector = 0;
      NativeCallKt.callNative(this, r -> NativeCanvasStatusBarElement.bindSetLocked(dimension, locked, r));
   }

   @Override
   public void setRatioPreserved(StatusBarDimensionPair pair, boolean preserved) {
      byte selector = 3;
      // ArgBoundFunction is shared with asString (2); both pass one object and one boolean, so the
      // selector is what separates the two calls.
      NativeCallKt.callNative(this, r -> NativeCanvasStatusBarElement.bindSetRatioPreserved(pair, preserved, r));
   }

   @Override
   public CanvasStatusBarElementState state() {
      Object result = NativeCallKt.callNativeFast(this, r -> NativeCanvasStatusBarElement.bindState(r));
      return (CanvasStatusBarElementState)result;
   }

   @Override
   public boolean updateEdit(String text) {
      byte selector = 26;
      // StringCall uses 26 while state also uses 26, but with NativeCanvasAccessorFunction, so the
      // two do not collide.
      Object result = NativeCallKt.callNative(this, r -> NativeCanvasStatusBarElement.bindUpdateEdit(text, r));
      return (Boolean)result;
   }
}
