/*
 * Derives a Flow of connection availability from a Connectivity object by passing it to
 * AppModule.INSTANCE. The Connectivity is fetched from its provider on every get().
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.utility.Connectivity;

import kotlinx.coroutines.flow.Flow;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideConnectionAvailabilityFactory implements Provider {
  private final Provider connectivityProvider;

  private AppModule_ProvideConnectionAvailabilityFactory(Provider connectivityProvider) {
    this.connectivityProvider = connectivityProvider;
  }

  @Override
  public Flow get() {
    // The returned Flow is raw-typed, so its element type is not checked here.
    return provideConnectionAvailability((Connectivity) connectivityProvider.get());
  }

  public static AppModule_ProvideConnectionAvailabilityFactory create(
      Provider connectivityProvider) {
    return new AppModule_ProvideConnectionAvailabilityFactory(connectivityProvider);
  }

  public static Flow provideConnectionAvailability(Connectivity connectivity) {
    Flow availability = AppModule.INSTANCE.provideConnectionAvailability(connectivity);
    // NullPointerException is thrown if the module returns null instead of a flow.
    Preconditions.checkNotNull(availability);
    return availability;
  }
}
