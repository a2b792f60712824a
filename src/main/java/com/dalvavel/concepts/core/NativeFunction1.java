/*
 * Wraps a native one-argument function as a Kotlin Function1, routing invoke through
 * NativeCallKt.callNative with the argument and a byte tag.
 */
package com.dalvavel.concepts.core;

import kotlin.jvm.functions.Function1;


/**
 * Native representation of a function of a single argument.
 */
public final class NativeFunction1<Arg0, R>
    extends NativeFunction
    implements Function1<Arg0, R> {

  @Override
  public R invoke(Arg0 arg0) {
    // The cast to R is unchecked, so a wrong result type only fails where the caller uses it.
    return (R)NativeCallKt.callNative(this, r -> NativeFunction1.invokeNative(arg0, (NativeFunction1) r));
  }

  public static Object invokeNative(Object arg0, NativeFunction1 self) {
    return runInvoke(arg0, self);
  }

  private static final Object runInvoke(Object arg0, NativeFunction1 self) {
    return self.invokeImpl(arg0);
  }

  private final native R invokeImpl(Arg0 arg0);
}
