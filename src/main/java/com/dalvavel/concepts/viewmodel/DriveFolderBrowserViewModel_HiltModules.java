/*
 * Groups two nested holders that cannot be instantiated: BindsModule declares
 * DriveFolderBrowserViewModel as a ViewModel binding, and KeyModule.provide() always returns true.
 */
package com.dalvavel.concepts.viewmodel;

import androidx.lifecycle.ViewModel;

public final class DriveFolderBrowserViewModel_HiltModules {
   private DriveFolderBrowserViewModel_HiltModules() {
   }

   public abstract static class BindsModule {
      private BindsModule() {
      }

      public abstract ViewModel binds(DriveFolderBrowserViewModel vm);
   }

   public static final class KeyModule {
      private KeyModule() {
      }

      public static boolean provide() {
         return true;
      }
   }
}
