/*
 * Wraps a native no-argument function as a Kotlin Function0: invoke passes this object and a
 * tagged call to NativeCallKt.callNative, and the result is cast to R unchecked.
 */
package com.dalvavel.concepts.core;

import kotlin.jvm.functions.Function0;


/**
 * Native representation of a function of no arguments.
 */
public final class NativeFunction0<R>
extends NativeFunction
implements Function0<R> {

  @Override
  public R invoke() {
    return (R)NativeCallKt.callNative(this, r -> NativeFunction0.invokeNative((NativeFunction0) r));
  }

  public static Object invokeNative(NativeFunction0 self) {
    return runInvoke(self);
  }

  private static final Object runInvoke(NativeFunction0 self) {
    return self.invokeImpl();
  }

  private final native R invokeImpl();
}
