/*
 * Supplies an ImportFileCopy built only from a Context. get() fetches the Context from the stored
 * provider, and the static provideImportFileCopy asks AppModule.INSTANCE for the object and runs
 * it through NullChecks.checkNotNull.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.importsupport.ImportFileCopy;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class AppModule_ProvideImportFileCopyFactory implements Provider {
  private final Provider contextProvider;

  private AppModule_ProvideImportFileCopyFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static AppModule_ProvideImportFileCopyFactory create(Provider contextProvider) {
    return new AppModule_ProvideImportFileCopyFactory(contextProvider);
  }

  public static ImportFileCopy provideImportFileCopy(Context context) {
    ImportFileCopy importFileCopy = AppModule.INSTANCE.provideImportFileCopy(context);
    Preconditions.checkNotNull(importFileCopy);
    return importFileCopy;
  }

  @Override
  public ImportFileCopy get() {
    // Nothing is cached. Each call gets the Context again, casts it, and asks the module for an
    // ImportFileCopy again.
    return provideImportFileCopy((Context) contextProvider.get());
  }
}
