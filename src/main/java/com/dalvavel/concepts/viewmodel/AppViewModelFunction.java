/*
 * Wraps a fixed integer as a no-argument Kotlin function, so each instance always runs the same
 * one of four static lambdas on two AppViewModel helper classes.
 */
package com.dalvavel.concepts.viewmodel;

import kotlin.jvm.functions.Function0;

// Dispatches to one of the AppViewModel delegate initialisers, chosen by index.
public final class AppViewModelFunction implements Function0 {
   public final int index;

   public AppViewModelFunction(int index) {
      this.index = index;
   }

   @Override
   public final Object invoke() {
      switch(this.index) {
      case 0:
         return AppViewModel$1$1.helpshiftType_delegate$lambda$0();
      case 1:
         return AppViewModel$1$1.helpshiftTypeAlt_delegate$lambda$1();
      case 2:
         return AppViewModel$3$4.newsType_delegate$lambda$2();
      // Any index other than 0, 1 or 2, including negative values, reaches the fourth lambda
      // instead of failing.
      default:
         return AppViewModel$3$4.whatsNewType_delegate$lambda$3();
      }
   }
}
