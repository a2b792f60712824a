/*
 * Wraps a Kotlin Function1 as an OnSuccessListener so asCoroutine can pass a lambda where the task
 * API expects a listener; onSuccess forwards the result unchanged.
 */
package com.dalvavel.concepts.ml.util;

import kotlin.jvm.functions.Function1;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * CoroutinesX.kt
 *
 * Utils for coroutines.
 */
/**
 * Convert a Kotlin function to an OnSuccessListener.
 */
final class SuccessListenerAdapter implements OnSuccessListener {
   private final Function1 function;

   public SuccessListenerAdapter(Function1 function) {
      this.function = function;
   }

   @Override
   public final void onSuccess(Object result) {
      this.function.invoke(result);
   }
}
