/*
 * Reports GPU details, renderer state and settings, switches low-latency mode, and manages
 * CanvasRendererListener registration, all through native methods. Getters send a
 * NativeCanvasAccessorFunction that carries only a byte tag, listener changes send a
 * RendererActionAdapter with the listener, and the low-latency switch sends a BooleanCall. Each
 * call goes through NativeCallKt with this instance, and the Object result is cast to the declared
 * type. Static call* methods take the instance as $this and forward to private helpers that call
 * the native methods, returning Unit.INSTANCE for void ones. No fields are declared here.
 */
package com.dalvavel.concepts.core;

import kotlin.Unit;


public final class NativeCanvasRendererController extends NativeObject implements CanvasRendererController {
   public static Unit callAddListener(CanvasRendererListener l, NativeCanvasRendererController $this) {
      return addListener$lambda$0(l, $this);
   }

   public static Unit callRemoveListener(CanvasRendererListener l, NativeCanvasRendererController $this) {
      return removeListener$lambda$0(l, $this);
   }

   /**
    * Add and remove share the RendererActionAdapter class and differ only in the tag: 0 for add
    * and 1 for remove.
    */
   @Override
   public void addListener(CanvasRendererListener canvasRendererListener) {
      NativeCallKt.callNative(this, r -> NativeCanvasRendererController.callAddListener(canvasRendererListener, r));
   }

   @Override
   public void removeListener(CanvasRendererListener canvasRendererListener) {
      NativeCallKt.callNative(this, r -> NativeCanvasRendererController.callRemoveListener(canvasRendererListener, r));
   }

   /**
    * A null result passes through the String cast unchanged, while any result that is not a String
    * throws ClassCastException.
    */
   @Override
   public String getGPUVendor() {
      return (String)NativeCallKt.callNative(this, r -> NativeCanvasRendererController.callGetGPUVendor(r));
   }

   /**
    * Because of unboxing, a null result throws NullPointerException rather than reading as false.
    */
   @Override
   public boolean isGPUDriverOutdated() {
      Object _result = NativeCallKt.callNative(this, r -> NativeCanvasRendererController.callIsGPUDriverOutdated(r));
      return ((Boolean)_result).booleanValue();
   }

   @Override
   public String getGPUDriver() {
      return NativeCallKt.callNative(this, r -> NativeCanvasRendererController.callGetGPUDriver(r));
   }

   @Override
   public String getGPUModel() {
      return NativeCallKt.callNative(this, r -> NativeCanvasRendererController.callGetGPUModel(r));
   }

   /**
    * getState is the only method here that goes through callNativeFast; every other getter uses
    * callNative.
    */
   @Override
   public RendererState getState() {
      return NativeCallKt.callNativeFast(this, r -> NativeCanvasRendererController.callGetState(r));
   }

   /**
    * The AppRenderSettings object from the native call is returned as it came back, with no copy
    * made in this method.
    */
   @Override
   public AppRenderSettings getSettings() {
      return NativeCallKt.callNative(this, r -> NativeCanvasRendererController.callGetSettings(r));
   }

   /**
    * This uses the same BooleanCall class as setKeyboardInputEnabled in the input controller, with
    * tag 3 here instead of 2.
    */
   @Override
   public void setLowLatencyModeEnabled(boolean enabled) {
      NativeCallKt.callNative(this, r -> NativeCanvasRendererController.callSetLowLatencyModeEnabled(enabled, r));
   }

   /**
    * Each static entry point takes the instance last as $this and calls its private helper
    * directly, without going through NativeCallKt or any call object.
    */
   public static String callGetGPUVendor(NativeCanvasRendererController $this) {
      return getGPUVendor$lambda$0($this);
   }

   public static boolean callIsGPUDriverOutdated(NativeCanvasRendererController $this) {
      return isGPUDriverOutdated$lambda$0($this);
   }

   public static String callGetGPUDriver(NativeCanvasRendererController $this) {
      return getGPUDriver$lambda$0($this);
   }

   public static String callGetGPUModel(NativeCanvasRendererController $this) {
      return getGPUModel$lambda$0($this);
   }

   public static RendererState callGetState(NativeCanvasRendererController $this) {
      return getState$lambda$0($this);
   }

   public static AppRenderSettings callGetSettings(NativeCanvasRendererController $this) {
      return getSettings$lambda$0($this);
   }

   /**
    * The void native setter is wrapped so that this entry point returns Unit.INSTANCE.
    */
   public static Unit callSetLowLatencyModeEnabled(boolean enabled, NativeCanvasRendererController $this) {
      return setLowLatencyModeEnabled$lambda$0(enabled, $this);
   }

   private static final Unit addListener$lambda$0(CanvasRendererListener listener, NativeCanvasRendererController $this) {
      $this.addListenerImpl(listener);
      return Unit.INSTANCE;
   }

   private final native void addListenerImpl(CanvasRendererListener listener);

   private static final String getGPUDriver$lambda$0(NativeCanvasRendererController $this) {
      return $this.getGPUDriverImpl();
   }

   private final native String getGPUDriverImpl();

   private static final String getGPUModel$lambda$0(NativeCanvasRendererController $this) {
      return $this.getGPUModelImpl();
   }

   private final native String getGPUModelImpl();

   private static final String getGPUVendor$lambda$0(NativeCanvasRendererController $this) {
      return $this.getGPUVendorImpl();
   }

   private final native String getGPUVendorImpl();

   private static final AppRenderSettings getSettings$lambda$0(NativeCanvasRendererController $this) {
      return $this.getSettingsImpl();
   }

   private final native AppRenderSettings getSettingsImpl();

   private static final RendererState getState$lambda$0(NativeCanvasRendererController $this) {
      return $this.getStateImpl();
   }

   private final native RendererState getStateImpl();

   private static final boolean isGPUDriverOutdated$lambda$0(NativeCanvasRendererController $this) {
      return $this.isGPUDriverOutdatedImpl();
   }

   /**
    * The native method returns a primitive boolean, so callIsGPUDriverOutdated needs no unboxing.
    * isGPUDriverOutdated, by contrast, must unbox the Object that NativeCallKt returns.
    */
   private final native boolean isGPUDriverOutdatedImpl();

   private static final Unit removeListener$lambda$0(CanvasRendererListener listener, NativeCanvasRendererController $this) {
      $this.removeListenerImpl(listener);
      return Unit.INSTANCE;
   }

   private final native void removeListenerImpl(CanvasRendererListener listener);

   private static final Unit setLowLatencyModeEnabled$lambda$0(boolean enabled, NativeCanvasRendererController $this) {
      $this.setLowLatencyModeEnabledImpl(enabled);
      return Unit.INSTANCE;
   }

   private final native void setLowLatencyModeEnabledImpl(boolean enabled);
}
