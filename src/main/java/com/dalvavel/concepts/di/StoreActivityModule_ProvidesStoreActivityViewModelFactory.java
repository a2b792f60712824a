/*
 * Supplies a StoreActivityViewModel from StoreActivityModule.INSTANCE, which needs no
 * dependencies, so one shared factory object serves every caller of create().
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.StoreActivityViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreActivityModule_ProvidesStoreActivityViewModelFactory implements Factory<StoreActivityViewModel> {
  @Override
  public StoreActivityViewModel get() {
    return providesStoreActivityViewModel();
  }

  public static StoreActivityModule_ProvidesStoreActivityViewModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StoreActivityViewModel providesStoreActivityViewModel() {
    // A null from the module method raises a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(StoreActivityModule.INSTANCE.providesStoreActivityViewModel());
  }

  /**
   * This holder class is initialized only when create() first reads INSTANCE, and the JVM's class
   * initialization makes that single construction thread-safe.
   */
  private static final class InstanceHolder {
    private static final StoreActivityModule_ProvidesStoreActivityViewModelFactory INSTANCE = new StoreActivityModule_ProvidesStoreActivityViewModelFactory();
  }
}
