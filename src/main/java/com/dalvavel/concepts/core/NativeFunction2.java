/*
 * Wraps a native two-argument function as a Kotlin Function2, packing both arguments and a byte
 * tag into one call for NativeCallKt.callNative.
 */
package com.dalvavel.concepts.core;

import kotlin.jvm.functions.Function2;


/**
 * Native representation of a function of two arguments.
 */
public final class NativeFunction2<Arg0, Arg1, R>
extends NativeFunction
implements Function2<Arg0, Arg1, R> {

  @Override
  public R invoke(Arg0 arg0, Arg1 arg1) {
    return (R)NativeCallKt.callNative(this, r -> NativeFunction2.invokeNative(arg0, arg1, (NativeFunction2) r));
  }

  /**
   * Static form that takes the target last and goes straight to the native invokeImpl through
   * runInvoke, not through callNative.
   */
  public static Object invokeNative(
      Object arg0,
      Object arg1,
      NativeFunction2 self
  ) {
    return runInvoke(arg0, arg1, self);
  }

  private static final Object runInvoke(
      Object arg0,
      Object arg1,
      NativeFunction2 self
  ) {
    return self.invokeImpl(arg0, arg1);
  }

  private final native R invokeImpl(Arg0 arg0, Arg1 arg1);
}
