/*
 * Stateless singleton, reached through INSTANCE, whose one DevOptions provider method returns
 * null.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.dialog.DevOptions;

public final class DevOptionsModule {
   public static final int $stable = 0;
   public static final DevOptionsModule INSTANCE = new DevOptionsModule();

   /**
    * Private so that INSTANCE remains the only object of this class.
    */
   private DevOptionsModule() {
   }

   public final DevOptions providesDevOptions() {
      return null;
   }
}
