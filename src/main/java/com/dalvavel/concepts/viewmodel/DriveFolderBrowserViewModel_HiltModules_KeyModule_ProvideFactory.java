/*
 * Exposes KeyModule.provide() as a Provider. create() always returns one shared instance, and
 * get() boxes the result, which is always true.
 */
package com.dalvavel.concepts.viewmodel;

import dagger.internal.Provider;

public final class DriveFolderBrowserViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
   @Override
   public Boolean get() {
      return provide();
   }

   public static DriveFolderBrowserViewModel_HiltModules_KeyModule_ProvideFactory create() {
      return InstanceHolder.INSTANCE;
   }

   public static boolean provide() {
      return DriveFolderBrowserViewModel_HiltModules.KeyModule.provide();
   }

   /**
    * The holder class is initialised on first access, so the shared instance is built only when
    * create() first runs.
    */
   public static final class InstanceHolder {
      static final DriveFolderBrowserViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DriveFolderBrowserViewModel_HiltModules_KeyModule_ProvideFactory();

      private InstanceHolder() {
      }
   }
}
