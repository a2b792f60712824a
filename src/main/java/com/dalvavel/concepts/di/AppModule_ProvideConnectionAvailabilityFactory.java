package com.dalvavel.concepts.di;

import com.dalvavel.concepts.utility.Connectivity;

import unnamed.ConnectionStream;
import unnamed.ProviderChecks;
import unnamed.Provider2;

/**
 * Derives a ConnectionStream from the Connectivity that connectivityProvider yields. The module
 * runs again on every get().
 */
public final class AppModule_ProvideConnectionAvailabilityFactory implements Provider2 {
  private final Provider2 connectivityProvider;

  private AppModule_ProvideConnectionAvailabilityFactory(Provider2 connectivityProvider) {
    this.connectivityProvider = connectivityProvider;
  }

  @Override
  public ConnectionStream get() {
    return provideConnectionAvailability((Connectivity) connectivityProvider.get());
  }

  public static AppModule_ProvideConnectionAvailabilityFactory create(
      Provider2 connectivityProvider) {
    return new AppModule_ProvideConnectionAvailabilityFactory(connectivityProvider);
  }

  /**
   * The result passes through ProviderChecks.checkNotNull, then is returned unchanged.
   */
  public static ConnectionStream provideConnectionAvailability(Connectivity connectivity) {
    ConnectionStream availability = AppModule.INSTANCE.provideConnectionAvailability(connectivity);
    ProviderChecks.checkNotNull(availability);
    return availability;
  }
}
