/*
 * Bridges a touch-input settings element to native code. Each interface method packs its arguments
 * and a byte selector into a function object and passes it, with this instance, to
 * NativeCallKt.callNative. Each operation also has a public static bind* method that runs a
 * private *OnElement helper, which calls the matching private native *Impl method. No fields are
 * declared here, so the listener registrations and the settings read back by state() are kept by
 * the native methods.
 */
package com.dalvavel.concepts.core.ui;

import com.dalvavel.concepts.core.FingerActionKind;
import com.dalvavel.concepts.core.LongPressBehavior;
import com.dalvavel.concepts.core.NativeCallKt;
import com.dalvavel.concepts.core.NativeObject;

import kotlin.Unit;


public final class NativeCanvasSettingsTouchInputElement extends NativeObject implements CanvasSettingsTouchInputElement {
   /**
    * The void native call has no value of its own, so the helper returns Unit.INSTANCE to give the
    * static chain a result like the non-void helpers.
    */
   private static final Unit addListenerOnElement(CanvasSettingsTouchInputElement.Listener listener, NativeCanvasSettingsTouchInputElement element) {
      element.addListenerImpl(listener);
      return Unit.INSTANCE;
   }

   /**
    * No Java-side bookkeeping happens here, so whether a duplicate or null listener is stored,
    * ignored or rejected is decided by the native side.
    */
   private final native void addListenerImpl(CanvasSettingsTouchInputElement.Listener listener);

   /**
    * Every bind* method takes the element as its last argument and is the only non-private route
    * to the private helpers and natives in this class.
    */
   public static Unit bindAddListener(CanvasSettingsTouchInputElement.Listener listener, NativeCanvasSettingsTouchInputElement element) {
      return addListenerOnElement(listener, element);
   }

   public static Unit bindSetFingerActionKind(FingerActionKind kind, NativeCanvasSettingsTouchInputElement element) {
      return setFingerActionKindOnElement(kind, element);
   }

   public static CanvasSettingsTouchInputElementState bindState(NativeCanvasSettingsTouchInputElement element) {
      return stateOnElement(element);
   }

   public static Unit bindSetTapAndHoldBehavior(LongPressBehavior behavior, NativeCanvasSettingsTouchInputElement element) {
      return setTapAndHoldBehaviorOnElement(behavior, element);
   }

   public static Unit bindRemoveListener(CanvasSettingsTouchInputElement.Listener listener, NativeCanvasSettingsTouchInputElement element) {
      return removeListenerOnElement(listener, element);
   }

   public static Unit bindToggle(CanvasSettingsTouchInputElementToggle toggle, NativeCanvasSettingsTouchInputElement element) {
      return toggleOnElement(toggle, element);
   }

   /**
    * The position is forwarded unchanged; no range check or clamping happens on this path or in
    * setSliderPosition.
    */
   public static Unit bindSetSliderPosition(CanvasSettingsTouchInputElementSlider slider, float position, NativeCanvasSettingsTouchInputElement element) {
      return setSliderPositionOnElement(slider, position, element);
   }

   public static Unit bindSetMultiTapOption(CanvasSettingsTouchInputElementMultiTapKind kind, CanvasSettingsTouchInputElementMultiTapOption option, NativeCanvasSettingsTouchInputElement element) {
      return setMultiTapOptionOnElement(kind, option, element);
   }

   private static final Unit removeListenerOnElement(CanvasSettingsTouchInputElement.Listener listener, NativeCanvasSettingsTouchInputElement element) {
      element.removeListenerImpl(listener);
      return Unit.INSTANCE;
   }

   private final native void removeListenerImpl(CanvasSettingsTouchInputElement.Listener listener);

   private static final Unit setFingerActionKindOnElement(FingerActionKind kind, NativeCanvasSettingsTouchInputElement element) {
      element.setFingerActionKindImpl(kind);
      return Unit.INSTANCE;
   }

   private final native void setFingerActionKindImpl(FingerActionKind kind);

   private static final Unit setMultiTapOptionOnElement(CanvasSettingsTouchInputElementMultiTapKind kind, CanvasSettingsTouchInputElementMultiTapOption option, NativeCanvasSettingsTouchInputElement element) {
      element.setMultiTapOptionImpl(kind, option);
      return Unit.INSTANCE;
   }

   private final native void setMultiTapOptionImpl(
      CanvasSettingsTouchInputElementMultiTapKind kind, CanvasSettingsTouchInputElementMultiTapOption option
   );

   private static final Unit setSliderPositionOnElement(CanvasSettingsTouchInputElementSlider slider, float position, NativeCanvasSettingsTouchInputElement element) {
      element.setSliderPositionImpl(slider, position);
      return Unit.INSTANCE;
   }

   private final native void setSliderPositionImpl(CanvasSettingsTouchInputElementSlider slider, float position);

   private static final Unit setTapAndHoldBehaviorOnElement(LongPressBehavior behavior, NativeCanvasSettingsTouchInputElement element) {
      element.setTapAndHoldBehaviorImpl(behavior);
      return Unit.INSTANCE;
   }

   private final native void setTapAndHoldBehaviorImpl(LongPressBehavior behavior);

   /**
    * The native result is returned as is, with no null check or copy on the Java side.
    */
   private static final CanvasSettingsTouchInputElementState stateOnElement(NativeCanvasSettingsTouchInputElement element) {
      return element.stateImpl();
   }

   private final native CanvasSettingsTouchInputElementState stateImpl();

   private static final Unit toggleOnElement(CanvasSettingsTouchInputElementToggle toggle, NativeCanvasSettingsTouchInputElement element) {
      element.toggleImpl(toggle);
      return Unit.INSTANCE;
   }

   private final native void toggleImpl(CanvasSettingsTouchInputElementToggle toggle);

   @Override
   public void addListener(CanvasSettingsTouchInputElement.Listener listener) {
      // The selector picks which call the shared callback class performs.
      byte selector = 1;
      // CanvasSettingsCallback is built with selector 1 here and 0 in removeListener, so swapping
      // the two values would turn adding into removing.
      NativeCallKt.callNative(this, r -> NativeCanvasSettingsTouchInputElement.bindAddListener(listener, r));
   }

   @Override
   public void removeListener(CanvasSettingsTouchInputElement.Listener listener) {
      byte selector = 0;
      NativeCallKt.callNative(this, r -> NativeCanvasSettingsTouchInputElement.bindRemoveListener(listener,r));
   }

   @Override
   public void setFingerActionKind(FingerActionKind kind) {
      byte selector = 22;
      // DispatchFunction is shared with setTapAndHoldBehavior (21) and toggle (23), so the
      // selector alone tells the three single-argument calls apart.
      NativeCallKt.callNative(this, r -> NativeCanvasSettingsTouchInputElement.bindSetFingerActionKind(kind, r));
   }

   @Override
   public void setMultiTapOption(CanvasSettingsTouchInputElementMultiTapKind kind, CanvasSettingsTouchInputElementMultiTapOption option) {
      byte selector = 9;
      // Both the multi-tap kind and the chosen option travel together in one TwoArgFunction, so
      // they are applied in a single native call.
      NativeCallKt.callNative(this, r -> NativeCanvasSettingsTouchInputElement.bindSetMultiTapOption(kind, option, r));
   }

   @Override
   public void setSliderPosition(CanvasSettingsTouchInputElementSlider slider, float position) {
      byte selector = 2;
      NativeCallKt.callNative(this, r -> NativeCanvasSettingsTouchInputElement.bindSetSliderPosition(slider, position, r));
   }

   @Override
   public void setTapAndHoldBehavior(LongPressBehavior behavior) {
      byte selector = 21;
      NativeCallKt.callNative(this, r -> NativeCanvasSettingsTouchInputElement.bindSetTapAndHoldBehavior(behavior, r));
   }

   @Override
   public CanvasSettingsTouchInputElementState state() {
      // The cast fails with ClassCastException if the native call returns any other type, while a
      // null result passes through the cast and reaches the caller.
      Object result = NativeCallKt.callNative(this, r -> NativeCanvasSettingsTouchInputElement.bindState(r));
      return (CanvasSettingsTouchInputElementState)result;
   }

   @Override
   public void toggle(CanvasSettingsTouchInputElementToggle toggle) {
      byte selector = 23;
      NativeCallKt.callNative(this, r -> NativeCanvasSettingsTouchInputElement.bindToggle(toggle, r));
   }
}
