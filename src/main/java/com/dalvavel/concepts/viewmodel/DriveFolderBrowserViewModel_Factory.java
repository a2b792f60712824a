/*
 * Builds DriveFolderBrowserViewModel instances for Dagger. create() captures two providers and
 * does nothing else, and each get() pulls a folder lister and an IO dispatcher from them and hands
 * both to newInstance(), which calls the constructor.
 */
package com.dalvavel.concepts.viewmodel;

import com.dalvavel.concepts.backup.DriveFolderLister;

import dagger.internal.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

public final class DriveFolderBrowserViewModel_Factory implements Provider {
   private final Provider listerProvider;

   private final Provider ioDispatcherProvider;

   private DriveFolderBrowserViewModel_Factory(Provider listerProvider,
         Provider ioDispatcherProvider) {
      this.listerProvider = listerProvider;
      this.ioDispatcherProvider = ioDispatcherProvider;
   }

   @Override
   public DriveFolderBrowserViewModel get() {
      // Both providers are raw, so the casts here are the only type check, and a provider of the
      // wrong type throws ClassCastException on the first get().
      return newInstance((DriveFolderLister) listerProvider.get(), (CoroutineDispatcher) ioDispatcherProvider.get());
   }

   public static DriveFolderBrowserViewModel_Factory create(
         Provider listerProvider,
         Provider ioDispatcherProvider) {
      return new DriveFolderBrowserViewModel_Factory(listerProvider, ioDispatcherProvider);
   }

   public static DriveFolderBrowserViewModel newInstance(DriveFolderLister lister,
         CoroutineDispatcher ioDispatcher) {
      return new DriveFolderBrowserViewModel(lister, ioDispatcher);
   }
}
