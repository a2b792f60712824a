/*
 * Groups two nested holders that cannot be instantiated: BindsModule declares GalleryViewModel as
 * a ViewModel binding, and KeyModule.provide() always returns true.
 */
package com.dalvavel.concepts.viewmodel;

import androidx.lifecycle.ViewModel;

public final class GalleryViewModel_HiltModules {
   private GalleryViewModel_HiltModules() {
   }

   public abstract static class BindsModule {
      private BindsModule() {
      }

      public abstract ViewModel binds(GalleryViewModel vm);
   }

   public static final class KeyModule {
      private KeyModule() {
      }

      public static boolean provide() {
         return true;
      }
   }
}
