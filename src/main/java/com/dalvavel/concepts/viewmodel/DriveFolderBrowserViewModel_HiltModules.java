package com.dalvavel.concepts.viewmodel;

import unnamed.db7;

public final class DriveFolderBrowserViewModel_HiltModules {
   private DriveFolderBrowserViewModel_HiltModules() {
   }

   public abstract static class BindsModule {
      private BindsModule() {
      }

      public abstract db7 binds(DriveFolderBrowserViewModel vm);
   }

   public static final class KeyModule {
      private KeyModule() {
      }

      /**
       * Always returns true. The method takes no input.
       */
      public static boolean provide() {
         return true;
      }
   }
}
