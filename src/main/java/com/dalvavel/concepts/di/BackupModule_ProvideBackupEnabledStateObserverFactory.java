/*
 * Supplies a BackupEnabledStateObserver that BackupModule.INSTANCE builds from a Connectivity.
 * get() pulls the Connectivity from its Provider and passes it to the static
 * provideBackupEnabledStateObserver. That method throws NullPointerException if the module returns
 * null.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.backup.BackupEnabledStateObserver;
import com.dalvavel.concepts.utility.Connectivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BackupModule_ProvideBackupEnabledStateObserverFactory implements Factory<BackupEnabledStateObserver> {
  /**
   * Held as a Provider rather than an instance, so Connectivity is resolved only when get() runs,
   * not when the factory is built.
   */
  private final Provider<Connectivity> connectivityProvider;

  public BackupModule_ProvideBackupEnabledStateObserverFactory(Provider<Connectivity> connectivityProvider) {
    this.connectivityProvider = connectivityProvider;
  }

  @Override
  public BackupEnabledStateObserver get() {
    return provideBackupEnabledStateObserver(connectivityProvider.get());
  }

  public static BackupModule_ProvideBackupEnabledStateObserverFactory create(Provider<Connectivity> connectivityProvider) {
    return new BackupModule_ProvideBackupEnabledStateObserverFactory(connectivityProvider);
  }

  public static BackupEnabledStateObserver provideBackupEnabledStateObserver(Connectivity connectivity) {
    return Preconditions.checkNotNull(BackupModule.INSTANCE.provideBackupEnabledStateObserver(connectivity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
