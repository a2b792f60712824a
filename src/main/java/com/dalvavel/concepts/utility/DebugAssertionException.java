/*
 * Unchecked exception carrying a message, which ExceptionXKt.debugError logs for failed debug
 * checks.
 */
package com.dalvavel.concepts.utility;

public final class DebugAssertionException extends IllegalStateException {
   public static final int $stable = 8;

   public DebugAssertionException(String message) {
      super(message);
   }
}
