/*
 * Drives native canvas test runs: beginTest returns an array of strings, runTestCase runs one case
 * by int index and reports a boolean, and endTest closes the run. A string filter can also be read
 * and set. Each method sends a call object with a byte tag through NativeCallKt and casts the
 * result, and the static call* methods take the instance as $this and reach the native methods
 * through private helpers. No code here makes beginTest run before runTestCase or endTest, or
 * checks the index against the length of the array.
 */
package com.dalvavel.concepts.core;

import kotlin.Unit;


public final class NativeCanvasTestController extends NativeObject implements CanvasTestController {
   @Override
   public String[] beginTest() {
      return NativeCallKt.callNative(this, r -> NativeCanvasTestController.callBeginTest(r));
   }

   /**
    * The index is passed unchanged inside an IndexCall, and negative values are forwarded too. A
    * null result throws NullPointerException on unboxing.
    */
   @Override
   public boolean runTestCase(int index) {
      Object _result = NativeCallKt.callNative(this, r -> NativeCanvasTestController.callRunTestCase(index, r));
      return ((Boolean)_result).booleanValue();
   }

   /**
    * This reuses NativeCanvasAccessorFunction, the call class the renderer getters use, with
    * separate tags for endTest and getFilter.
    */
   @Override
   public void endTest() {
      NativeCallKt.callNative(this, r -> NativeCanvasTestController.callEndTest(r));
   }

   @Override
   public String getFilter() {
      return NativeCallKt.callNative(this, r -> NativeCanvasTestController.callGetFilter(r));
   }

   /**
    * The value is wrapped in a StringCall without any check, so null is forwarded as it is.
    */
   @Override
   public void setFilter(String value) {
      NativeCallKt.callNative(this, r -> NativeCanvasTestController.callSetFilter(value, r));
   }

   public static String[] callBeginTest(NativeCanvasTestController $this) {
      return beginTest$lambda$0($this);
   }

   public static boolean callRunTestCase(int index, NativeCanvasTestController $this) {
      return runTestCase$lambda$0(index, $this);
   }

   public static Unit callEndTest(NativeCanvasTestController $this) {
      return endTest$lambda$0($this);
   }

   public static String callGetFilter(NativeCanvasTestController $this) {
      return getFilter$lambda$0($this);
   }

   public static Unit callSetFilter(String value, NativeCanvasTestController $this) {
      return setFilter$lambda$0(value, $this);
   }

   private static final String[] beginTest$lambda$0(NativeCanvasTestController $this) {
      return $this.beginTestImpl();
   }

   private final native String[] beginTestImpl();

   private static final Unit endTest$lambda$0(NativeCanvasTestController $this) {
      $this.endTestImpl();
      return Unit.INSTANCE;
   }

   private final native void endTestImpl();

   private static final String getFilter$lambda$0(NativeCanvasTestController $this) {
      return $this.getFilterImpl();
   }

   private final native String getFilterImpl();

   private static final boolean runTestCase$lambda$0(int index, NativeCanvasTestController $this) {
      return $this.runTestCaseImpl(index);
   }

   private final native boolean runTestCaseImpl(int index);

   private static final Unit setFilter$lambda$0(String value, NativeCanvasTestController $this) {
      $this.setFilterImpl(value);
      return Unit.INSTANCE;
   }

   private final native void setFilterImpl(String value);
}
