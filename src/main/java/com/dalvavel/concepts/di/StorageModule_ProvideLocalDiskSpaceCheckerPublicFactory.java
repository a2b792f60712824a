/*
 * Supplies a LocalDiskSpaceChecker rooted at the app's internal files directory. Each get()
 * resolves the context and builds a new checker through StorageModule.INSTANCE, then null-checks
 * it.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.storage.filesystem.LocalDiskSpaceChecker;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StorageModule_ProvideLocalDiskSpaceCheckerPublicFactory implements Provider {
  private final Provider contextProvider;

  private StorageModule_ProvideLocalDiskSpaceCheckerPublicFactory(
      Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalDiskSpaceChecker get() {
    return provideLocalDiskSpaceCheckerPublic((Context) contextProvider.get());
  }

  public static StorageModule_ProvideLocalDiskSpaceCheckerPublicFactory create(
      Provider contextProvider) {
    return new StorageModule_ProvideLocalDiskSpaceCheckerPublicFactory(contextProvider);
  }

  public static LocalDiskSpaceChecker provideLocalDiskSpaceCheckerPublic(Context context) {
    LocalDiskSpaceChecker checker = StorageModule.INSTANCE.provideLocalDiskSpaceCheckerPublic(context);
    // The check turns a null from the module into a NullPointerException here, at the point of
    // provision, instead of later in the caller.
    Preconditions.checkNotNullFromProvides(checker);
    return checker;
  }
}
