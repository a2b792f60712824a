/*
 * StateRecorder that records nothing: record only rejects null arguments, and performanceSpan runs
 * its block without measuring it.
 */
package com.dalvavel.concepts.analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

public final class NoOpStateRecorder implements StateRecorder {
  public static final int $stable = 0;

  @Override
  public void record(String section, String key, String value) {
    section.getClass();
    key.getClass();
    value.getClass();
  }

  @Override
  public Object performanceSpan(String name, Function1<? super Continuation<? super Unit>, ? extends Object> block,
      Continuation<? super Unit> continuation) {
    final Object obj = block.invoke(continuation);
    // Passing the suspension marker through lets the caller suspend along with the block;
    // otherwise the block's own result is replaced by Unit.
    if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) return obj;
    else return Unit.INSTANCE;
  }
}
