/*
 * Supplies AppClipboard by fetching a Context and a ClipboardAdapter from its two providers on
 * every get, passing them to AppModule.INSTANCE and null-checking the result. No result is cached,
 * so each get also resolves both dependencies again. create is the only way to build the factory;
 * the static provideAppClipboard serves callers that hold the arguments directly.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.core.AppClipboard;
import com.dalvavel.concepts.importsupport.ClipboardAdapter;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAppClipboardFactory implements Provider {
  private final Provider contextProvider;

  private final Provider clipboardAdapterProvider;

  private AppModule_ProvideAppClipboardFactory(Provider contextProvider,
      Provider clipboardAdapterProvider) {
    this.contextProvider = contextProvider;
    this.clipboardAdapterProvider = clipboardAdapterProvider;
  }

  @Override
  public AppClipboard get() {
    // The provider order must match the constructor, context first and adapter second, or the
    // casts fail.
    return provideAppClipboard((Context) contextProvider.get(),
        (ClipboardAdapter) clipboardAdapterProvider.get());
  }

  public static AppModule_ProvideAppClipboardFactory create(Provider contextProvider,
      Provider clipboardAdapterProvider) {
    return new AppModule_ProvideAppClipboardFactory(contextProvider, clipboardAdapterProvider);
  }

  public static AppClipboard provideAppClipboard(Context context, ClipboardAdapter clipboardAdapter) {
    AppClipboard clipboard = AppModule.INSTANCE.provideAppClipboard(context, clipboardAdapter);
    Preconditions.checkNotNull(clipboard);
    return clipboard;
  }
}
