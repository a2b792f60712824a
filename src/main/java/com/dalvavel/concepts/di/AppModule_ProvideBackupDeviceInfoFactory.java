/*
 * Derives BackupDeviceInfo from a Context through AppModule.INSTANCE. get() reads the context
 * provider each time and defers to the static method, which callers may also use directly.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.backup.BackupDeviceInfo;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideBackupDeviceInfoFactory implements Provider {
  private final Provider contextProvider;

  private AppModule_ProvideBackupDeviceInfoFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BackupDeviceInfo get() {
    // The cast throws ClassCastException when the provider returns something other than a Context.
    return provideBackupDeviceInfo((Context) contextProvider.get());
  }

  public static AppModule_ProvideBackupDeviceInfoFactory create(Provider contextProvider) {
    return new AppModule_ProvideBackupDeviceInfoFactory(contextProvider);
  }

  public static BackupDeviceInfo provideBackupDeviceInfo(Context context) {
    BackupDeviceInfo info = AppModule.INSTANCE.provideBackupDeviceInfo(context);
    // A null result becomes NullPointerException.
    Preconditions.checkNotNull(info);
    return info;
  }
}
