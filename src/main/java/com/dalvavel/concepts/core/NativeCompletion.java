/*
 * Bridges a Completion to native code. The instance methods cancel and setFn each hand this object
 * and a call object carrying a fixed byte tag to NativeCallKt.callNative. The public static
 * invokeCancel and invokeSetFn instead reach the native cancelImpl and setFnImpl through private
 * run helpers and return Unit.INSTANCE.
 */
package com.dalvavel.concepts.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


/**
 * Native implementation of [Completion] interface.
 */
public final class NativeCompletion<Output, Progress>
extends NativeVeneer
implements Completion<Output, Progress> {

  @Override
  public void cancel() {
    NativeCallKt.callNative(this, r -> NativeCompletion.invokeCancel((NativeCompletion) r));
  }

  @Override
  public void setFn(Function1<? super Poll<Output, Progress>, Unit> impl) {
    NativeCallKt.callNative(this, r -> NativeCompletion.invokeSetFn((kotlin.jvm.functions.Function1) impl, (NativeCompletion) r));
  }

  /**
   * Static entry point that takes the target as an argument; its result is always Unit.INSTANCE.
   */
  public static Unit invokeCancel(NativeCompletion self) {
    return runCancel(self);
  }

  public static Unit invokeSetFn(Function1 impl, NativeCompletion self) {
    return runSetFn(impl, self);
  }

  private static final Unit runCancel(NativeCompletion self) {
    self.cancelImpl();
    return Unit.INSTANCE;
  }

  private final native void cancelImpl();

  private static final Unit runSetFn(Function1 impl, NativeCompletion self) {
    self.setFnImpl(impl);
    return Unit.INSTANCE;
  }

  private final native void setFnImpl(Function1<? super Poll<Output, Progress>, Unit> impl);
}
