/*
 * Zero-argument callback whose stored mode selects the action: 0 runs runDefaultAction, and every
 * other byte value runs runAlternateAction. invoke returns the chosen action's result.
 */
package com.dalvavel.concepts.view;

import kotlin.jvm.functions.Function0;

public final class ModeCallback implements Function0 {
   public final byte mode;

   public ModeCallback(byte mode) {
      this.mode = mode;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch(this.mode) {
      case 0:
         result = DialogWorkspace$onAttachedToWindow$3$1.runDefaultAction();
         break;
      default:
         result = DialogWorkspace$onAttachedToWindow$3$1.runAlternateAction();
      }

      return result;
   }
}
