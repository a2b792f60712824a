/*
 * Provides a main-thread guard: it compares the calling thread with the main Looper's thread and
 * throws IllegalStateException naming the offending thread when they differ.
 */
package com.dalvavel.concepts.ml.util;

import android.os.Looper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Asserts.kt
 *
 * Assertions and checks.
 */
/**
 * Throws if this function is not called on the main thread.
 */
public final class AssertsKt {
   public static final void assertMainThread() {
      Thread currentThread = Thread.currentThread();
      Thread mainThread = Looper.getMainLooper().getThread();
      // The Thread objects themselves are compared; the thread name is used only to build the
      // message.
      if (!Intrinsics.areEqual(currentThread, mainThread)) {
         String threadName = currentThread.getName();
         throw new IllegalStateException(("Not on main thread (thread is " + threadName + ")")
            .toString());
      }
   }
}
