/*
 * Hands out the five precision sub-elements of the canvas, each fetched from native code on
 * demand. An interface getter builds a NoArgNativeCall2 with its own byte tag, passes it with this
 * instance to NativeCallKt.callNative, and casts the returned object to the expected sub-element
 * type. The static run entry points forward to private bodies, which null-check the instance and
 * call the private native getter. Nothing is cached on the Java side, so every getter call goes
 * back through callNative.
 */
package com.dalvavel.concepts.core.ui;

import com.dalvavel.concepts.core.NativeCallKt;
import com.dalvavel.concepts.core.NativeObject;


public final class NativeCanvasPrecisionElement extends NativeObject implements CanvasPrecisionElement {
   /**
    * Each native getter returns one sub-element object and is reached only through its matching
    * private body.
    */
   private final native CanvasPrecisionGridElement gridElementImpl();

   private final native CanvasPrecisionGuideElement guideElementImpl();

   private final native CanvasPrecisionMeasureElement measureElementImpl();

   private final native CanvasPrecisionRecognitionElement recognitionElementImpl();

   private final native CanvasPrecisionSnapElement snapElementImpl();

   /**
    * The tags run from 11 to 15 but not in declaration order: recognition 11, grid 12, measure 13,
    * guide 14, snap 15. When adding a getter, check the tag values, not the order of the methods.
    */
   @Override // com.dalvavel.concepts.core.ui.CanvasPrecisionElement
   public CanvasPrecisionGridElement gridElement() {
      return NativeCallKt.callNative(this, r -> NativeCanvasPrecisionElement.runGridElement(r));
   }

   /**
    * Uses tag 14, the highest but one, even though guideElement is second in the file.
    */
   @Override // com.dalvavel.concepts.core.ui.CanvasPrecisionElement
   public CanvasPrecisionGuideElement guideElement() {
      return NativeCallKt.callNative(this, r -> NativeCanvasPrecisionElement.runGuideElement(r));
   }

   /**
    * The cast throws ClassCastException if callNative returns anything other than a
    * CanvasPrecisionMeasureElement; a null result passes the cast unchanged.
    */
   @Override // com.dalvavel.concepts.core.ui.CanvasPrecisionElement
   public CanvasPrecisionMeasureElement measureElement() {
      return (CanvasPrecisionMeasureElement) NativeCallKt.callNative(this, r -> NativeCanvasPrecisionElement.runMeasureElement(r));
   }

   @Override // com.dalvavel.concepts.core.ui.CanvasPrecisionElement
   public CanvasPrecisionRecognitionElement recognitionElement() {
      return NativeCallKt.callNative(this, r -> NativeCanvasPrecisionElement.runRecognitionElement(r));
   }

   /**
    * Tag 15 is the last one used in this class; the grid, guide and other element classes continue
    * from 16 onward.
    */
   @Override // com.dalvavel.concepts.core.ui.CanvasPrecisionElement
   public CanvasPrecisionSnapElement snapElement() {
      return (CanvasPrecisionSnapElement) NativeCallKt.callNative(this, r -> NativeCanvasPrecisionElement.runSnapElement(r));
   }

   // Entry points used by the native-call function objects.
   public static CanvasPrecisionSnapElement runSnapElement(NativeCanvasPrecisionElement element) {
      // Each run method only forwards its argument to the private body, giving the call objects a
      // public static route to the private native getters.
      return snapElementBody(element);
   }

   public static CanvasPrecisionGridElement runGridElement(NativeCanvasPrecisionElement element) {
      return gridElementBody(element);
   }

   public static CanvasPrecisionRecognitionElement runRecognitionElement(NativeCanvasPrecisionElement element) {
      return recognitionElementBody(element);
   }

   public static CanvasPrecisionGuideElement runGuideElement(NativeCanvasPrecisionElement element) {
      return guideElementBody(element);
   }

   public static CanvasPrecisionMeasureElement runMeasureElement(NativeCanvasPrecisionElement element) {
      return measureElementBody(element);
   }

   /**
    * getClass() throws NullPointerException for a null element before the native getter is
    * invoked; the other four bodies follow the same pattern.
    */
   private static final CanvasPrecisionGridElement gridElementBody(NativeCanvasPrecisionElement nativeCanvasPrecisionElement) {
      nativeCanvasPrecisionElement.getClass();
      return nativeCanvasPrecisionElement.gridElementImpl();
   }

   private static final CanvasPrecisionGuideElement guideElementBody(NativeCanvasPrecisionElement nativeCanvasPrecisionElement) {
      nativeCanvasPrecisionElement.getClass();
      return nativeCanvasPrecisionElement.guideElementImpl();
   }

   private static final CanvasPrecisionMeasureElement measureElementBody(NativeCanvasPrecisionElement nativeCanvasPrecisionElement) {
      nativeCanvasPrecisionElement.getClass();
      return nativeCanvasPrecisionElement.measureElementImpl();
   }

   private static final CanvasPrecisionRecognitionElement recognitionElementBody(NativeCanvasPrecisionElement nativeCanvasPrecisionElement) {
      nativeCanvasPrecisionElement.getClass();
      return nativeCanvasPrecisionElement.recognitionElementImpl();
   }

   /**
    * The native result is returned without a check, so whatever native code yields, including
    * null, reaches snapElement() and its cast.
    */
   private static final CanvasPrecisionSnapElement snapElementBody(NativeCanvasPrecisionElement nativeCanvasPrecisionElement) {
      nativeCanvasPrecisionElement.getClass();
      return nativeCanvasPrecisionElement.snapElementImpl();
   }
}
