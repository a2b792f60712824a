/*
 * Wraps a native three-argument function as a Kotlin Function3. invoke sends the arguments in
 * order, followed by a byte tag, to NativeCallKt.callNative.
 */
package com.dalvavel.concepts.core;

import kotlin.jvm.functions.Function3;


/**
 * Native representation of a function of three arguments.
 */
public final class NativeFunction3<Arg0, Arg1, Arg2, R>
    extends NativeFunction
    implements Function3<Arg0, Arg1, Arg2, R> {

  @Override
  public R invoke(Arg0 arg0, Arg1 arg1, Arg2 arg2) {
    return (R)NativeCallKt.callNative(this, r -> NativeFunction3.invokeNative(arg0, arg1, arg2, (NativeFunction3) r));
  }

  /**
   * Static form that takes the target last and reaches the native invokeImpl directly through
   * runInvoke.
   */
  public static Object invokeNative(Object arg0, Object arg1, Object arg2, NativeFunction3 self) {
    return runInvoke(arg0, arg1, arg2, self);
  }

  private static final Object runInvoke(
      Object arg0,
      Object arg1,
      Object arg2,
      NativeFunction3 self
  ) {
    return self.invokeImpl(arg0, arg1, arg2);
  }

  private final native R invokeImpl(Arg0 arg0, Arg1 arg1, Arg2 arg2);
}
