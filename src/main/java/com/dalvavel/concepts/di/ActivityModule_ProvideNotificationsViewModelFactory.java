/*
 * Produces a NotificationsViewModel from a BackupViewModel. get fetches the backup view model from
 * the held provider and passes it, with the stored ActivityModule, to the static
 * provideNotificationsViewModel. Instances are built only through create.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.backup.BackupViewModel;
import com.dalvavel.concepts.viewmodel.NotificationsViewModel;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideNotificationsViewModelFactory
    implements Provider {
  private final ActivityModule module;
  private final Provider backupViewModelProvider;

  private ActivityModule_ProvideNotificationsViewModelFactory(
      ActivityModule module,
      Provider backupViewModelProvider) {
    this.module = module;
    this.backupViewModelProvider = backupViewModelProvider;
  }

  public static ActivityModule_ProvideNotificationsViewModelFactory create(
      ActivityModule module,
      Provider backupViewModelProvider) {
    return new ActivityModule_ProvideNotificationsViewModelFactory(module, backupViewModelProvider);
  }

  /**
   * Usable without a factory instance; the module's result is passed to NullChecks.checkNotNull
   * before it is returned.
   */
  public static NotificationsViewModel provideNotificationsViewModel(
      ActivityModule module,
      BackupViewModel backupViewModel) {
    NotificationsViewModel model = module.provideNotificationsViewModel(backupViewModel);
    Preconditions.checkNotNull(model);
    return model;
  }

  /**
   * The provider is consulted on every call. The cast fails with ClassCastException if the
   * provider supplies something other than a BackupViewModel.
   */
  @Override
  public NotificationsViewModel get() {
    return provideNotificationsViewModel(module, (BackupViewModel) backupViewModelProvider.get());
  }
}
