/*
 * Wraps a native four-argument function as a Kotlin Function4. invoke packs arg0 to arg3 in order,
 * with the tag last, into one call for NativeCallKt.callNative and casts the result to R
 * unchecked.
 */
package com.dalvavel.concepts.core;

import kotlin.jvm.functions.Function4;


/**
 * Native representation of a function of four arguments.
 */
public final class NativeFunction4<Arg0, Arg1, Arg2, Arg3, R>
extends NativeFunction
implements Function4<Arg0, Arg1, Arg2, Arg3, R> {

  @Override
  public R invoke(Arg0 arg0, Arg1 arg1, Arg2 arg2, Arg3 arg3) {
    return (R)NativeCallKt.callNative(
      this,
      r -> NativeFunction4.invokeNative(arg0, arg1, arg2, arg3, (NativeFunction4) r)
    );
  }

  /**
   * Static form with the target last; it skips callNative and calls the native invokeImpl through
   * runInvoke.
   */
  public static Object invokeNative(
      Object arg0,
      Object arg1,
      Object arg2,
      Object arg3,
      NativeFunction4 self
  ) {
    return runInvoke(arg0, arg1, arg2, arg3, self);
  }

  private static final Object runInvoke(
      Object arg0,
      Object arg1,
      Object arg2,
      Object arg3,
      NativeFunction4 self
  ) {
    return self.invokeImpl(arg0, arg1, arg2, arg3);
  }

  private final native R invokeImpl(Arg0 arg0, Arg1 arg1, Arg2 arg2, Arg3 arg3);
}
