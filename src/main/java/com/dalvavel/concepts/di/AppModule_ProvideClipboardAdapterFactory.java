/*
 * Combines a Context and an ImportFileCopy into a ClipboardAdapter through AppModule.INSTANCE.
 * Both values come from providers read on every get(), in that order. The static
 * provideClipboardAdapter does the module call and the null check, so direct callers get the same
 * checks.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.importsupport.ClipboardAdapter;
import com.dalvavel.concepts.importsupport.ImportFileCopy;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideClipboardAdapterFactory implements Provider {
  private final Provider contextProvider;

  private final Provider importFileCopyProvider;

  private AppModule_ProvideClipboardAdapterFactory(Provider contextProvider,
      Provider importFileCopyProvider) {
    this.contextProvider = contextProvider;
    this.importFileCopyProvider = importFileCopyProvider;
  }

  @Override
  public ClipboardAdapter get() {
    // A wrong type from either provider fails its cast with ClassCastException before the module
    // runs.
    return provideClipboardAdapter((Context) contextProvider.get(), (ImportFileCopy) importFileCopyProvider.get());
  }

  public static AppModule_ProvideClipboardAdapterFactory create(Provider contextProvider,
      Provider importFileCopyProvider) {
    return new AppModule_ProvideClipboardAdapterFactory(contextProvider, importFileCopyProvider);
  }

  public static ClipboardAdapter provideClipboardAdapter(Context context,
      ImportFileCopy importFileCopy) {
    ClipboardAdapter adapter = AppModule.INSTANCE.provideClipboardAdapter(context, importFileCopy);
    // A null adapter yields NullPointerException.
    Preconditions.checkNotNull(adapter);
    return adapter;
  }
}
