package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.backup.BackupDeviceInfo;

import unnamed.ProviderChecks;
import unnamed.Provider2;

/**
 * Provides BackupDeviceInfo from AppModule.INSTANCE for the supplied Context. Each get() reads
 * contextProvider again.
 */
public final class AppModule_ProvideBackupDeviceInfoFactory implements Provider2 {
  private final Provider2 contextProvider;

  private AppModule_ProvideBackupDeviceInfoFactory(Provider2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BackupDeviceInfo get() {
    return provideBackupDeviceInfo((Context) contextProvider.get());
  }

  public static AppModule_ProvideBackupDeviceInfoFactory create(Provider2 contextProvider) {
    return new AppModule_ProvideBackupDeviceInfoFactory(contextProvider);
  }

  /**
   * The module's result goes through ProviderChecks.checkNotNull and is returned unchanged.
   */
  public static BackupDeviceInfo provideBackupDeviceInfo(Context context) {
    BackupDeviceInfo info = AppModule.INSTANCE.provideBackupDeviceInfo(context);
    ProviderChecks.checkNotNull(info);
    return info;
  }
}
