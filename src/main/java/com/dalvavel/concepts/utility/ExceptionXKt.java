/*
 * Wraps blocks in logging policies: log and rethrow, log and exit the process, or swallow the
 * failure into null. It also offers debug assertions that log a DebugAssertionException and can
 * report the message.
 */
package com.dalvavel.concepts.utility;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import timber.log.Timber;

public final class ExceptionXKt {
   public static final void peekExceptions(Function0<Unit> block) {
      try {
         block.invoke();
      } catch (Exception e) {
         Timber.e(e);
         throw e;
      }
   }

   public static final void debugError(boolean sendErrorToDebugLog, String message) {
      Timber.e(new DebugAssertionException(message));
      if (sendErrorToDebugLog) {
         Timber.e(message);
      }

   }

   public static final <T> T debugError(boolean sendErrorToDebugLog, String message, Function0<? extends T> block) {
      Timber.e(new DebugAssertionException(message));
      if (sendErrorToDebugLog) {
         Timber.e(message);
      }
      return block.invoke();
   }

   public static final void withErrorHandling(Function0<Unit> block) {
      try {
         block.invoke();
      } catch (Exception e) {
         Timber.e(e);
         // Any caught exception stops the process with status -1. The raise call after it runs
         // only if System.exit somehow returns.
         System.exit(-1);
         throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
      }

   }

   public static final <T> T tryNull(Function0<? extends T> block) {
      try {
         return block.invoke();
      } catch (Throwable e) {
         // Catches Throwable, so errors as well as exceptions become null. A block that itself
         // returns null looks the same as a failure.
         return null;
      }
   }

   public static final <T> T catching(Function0<? extends T> block) {
      try {
         return block.invoke();
      } catch (Exception e) {
         Timber.e(e);
         System.exit(-1);
         throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
      }
   }
}
