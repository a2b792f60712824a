/*
 * Unchecked exception whose message puts "exit canvas failed: " ahead of the given detail.
 */
package com.dalvavel.concepts.utility;

public final class ExitCanvasFailedException extends IllegalStateException {
   public static final int $stable = 8;

   public ExitCanvasFailedException(String message) {
      super("exit canvas failed: " + message);
   }
}
