/*
 * Presents a native no-argument action as a Kotlin Function0. invoke runs invokeCall, which passes
 * this object and a tagged call to NativeCallKt.callNative, then returns Unit.INSTANCE because the
 * raw Function0 returns Object.
 */
package com.dalvavel.concepts.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class NativeSelectionDropAcceptFunction
extends NativeObject
implements Function0 {

  /**
   * Native function call.
   */
  public void invokeCall() {
    NativeCallKt.callNative(this, r -> NativeSelectionDropAcceptFunction.invokeNative(r));
  }

  @Override
  public Object invoke() {
    invokeCall();
    return Unit.INSTANCE;
  }

  public static Unit invokeNative(
      NativeSelectionDropAcceptFunction self
  ) {
    return runInvoke(self);
  }

  /**
   * Static route that calls the native invokeImpl directly and skips callNative.
   */
  private static final Unit runInvoke(NativeSelectionDropAcceptFunction self) {
    self.invokeImpl();
    return Unit.INSTANCE;
  }

  private final native void invokeImpl();
}
