/*
 * Supplies an Engine that EngineModule.INSTANCE builds from a Context, an AppDevice and an
 * AccountRepository. Each get() resolves the three providers in that order and passes them to the
 * static provideEngine, which throws NullPointerException when the module returns null. The
 * factory keeps no Engine, so two get() calls share one Engine only if the module returns the same
 * object.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.accounts.AccountRepository;
import com.dalvavel.concepts.core.AppDevice;
import com.dalvavel.concepts.core.Engine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EngineModule_ProvideEngineFactory implements Factory<Engine> {
  private final Provider<Context> contextProvider;

  private final Provider<AppDevice> deviceProvider;

  private final Provider<AccountRepository> accountsRepositoryProvider;

  public EngineModule_ProvideEngineFactory(Provider<Context> contextProvider,
      Provider<AppDevice> deviceProvider,
      Provider<AccountRepository> accountsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.deviceProvider = deviceProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
  }

  @Override
  public Engine get() {
    // Arguments are evaluated left to right, so if deviceProvider throws,
    // accountsRepositoryProvider is never called.
    return provideEngine(contextProvider.get(), deviceProvider.get(), accountsRepositoryProvider.get());
  }

  public static EngineModule_ProvideEngineFactory create(Provider<Context> contextProvider,
      Provider<AppDevice> deviceProvider, Provider<AccountRepository> accountsRepositoryProvider) {
    return new EngineModule_ProvideEngineFactory(contextProvider, deviceProvider, accountsRepositoryProvider);
  }

  public static Engine provideEngine(Context context, AppDevice device,
      AccountRepository accountsRepository) {
    return Preconditions.checkNotNull(EngineModule.INSTANCE.provideEngine(context, device, accountsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
