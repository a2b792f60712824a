package com.dalvavel.concepts.viewmodel;

import com.dalvavel.concepts.backup.DriveFolderLister;

import unnamed.mc5;
import unnamed.v31;

/**
 * Sets up a DriveFolderBrowserViewModel from two providers. Nothing is fetched until get() is
 * called.
 */
public final class DriveFolderBrowserViewModel_Factory implements mc5 {
   private final mc5 listerProvider;

   private final mc5 ioDispatcherProvider;

   private DriveFolderBrowserViewModel_Factory(mc5 listerProvider,
         mc5 ioDispatcherProvider) {
      this.listerProvider = listerProvider;
      this.ioDispatcherProvider = ioDispatcherProvider;
   }

   @Override
   public DriveFolderBrowserViewModel get() {
      // Each call asks both providers again and builds a new view model. A provider value of the
      // wrong type throws ClassCastException.
      return newInstance((DriveFolderLister) listerProvider.get(), (v31) ioDispatcherProvider.get());
   }

   public static DriveFolderBrowserViewModel_Factory create(
         mc5 listerProvider,
         mc5 ioDispatcherProvider) {
      return new DriveFolderBrowserViewModel_Factory(listerProvider, ioDispatcherProvider);
   }

   /**
    * Builds the view model without providers. The argument order must match the constructor.
    */
   public static DriveFolderBrowserViewModel newInstance(DriveFolderLister lister,
         v31 ioDispatcher) {
      return new DriveFolderBrowserViewModel(lister, ioDispatcher);
   }
}
