/*
 * Fills six fields of a MainDialog from providers passed to the constructor or to create, which
 * does the same. injectMembers asks each provider for a value on every call and writes it through
 * a static per-field method, in a fixed order from backupService to accountRepository. The static
 * methods assign the fields directly, so those fields must be reachable from this package, and
 * each method can also be called alone to set one field.
 */
package com.dalvavel.concepts.dialog;

import com.dalvavel.concepts.AppViewModel;
import com.dalvavel.concepts.accounts.AccountRepository;
import com.dalvavel.concepts.backup.BackupService;
import com.dalvavel.concepts.core.Analytics;
import com.dalvavel.concepts.support.UserSupport;
import com.dalvavel.concepts.toolwheel.colorwheel.colors.PaletteColors;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MainDialog_MembersInjector implements MembersInjector<MainDialog> {
  /**
   * Each provider is kept rather than its value, so every injectMembers call gets a value at the
   * time of injection.
   */
  private final Provider<BackupService> backupServiceProvider;

  private final Provider<AppViewModel> appViewModelProvider;

  private final Provider<PaletteColors> paletteProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<UserSupport> userSupportProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  public MainDialog_MembersInjector(Provider<BackupService> backupServiceProvider,
      Provider<AppViewModel> appViewModelProvider, Provider<PaletteColors> paletteProvider,
      Provider<Analytics> analyticsProvider, Provider<UserSupport> userSupportProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.backupServiceProvider = backupServiceProvider;
    this.appViewModelProvider = appViewModelProvider;
    this.paletteProvider = paletteProvider;
    this.analyticsProvider = analyticsProvider;
    this.userSupportProvider = userSupportProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  public static MembersInjector<MainDialog> create(
      Provider<BackupService> backupServiceProvider,
      Provider<AppViewModel> appViewModelProvider, Provider<PaletteColors> paletteProvider,
      Provider<Analytics> analyticsProvider, Provider<UserSupport> userSupportProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new MainDialog_MembersInjector(backupServiceProvider, appViewModelProvider, paletteProvider, analyticsProvider, userSupportProvider, accountRepositoryProvider);
  }

  /**
   * Calling this twice on the same dialog overwrites all six fields with new provider results.
   */
  @Override
  public void injectMembers(MainDialog instance) {
    // Values are fetched one at a time; if a provider throws, the fields set before it keep their
    // new values and the rest keep their old ones.
    injectBackupService(instance, backupServiceProvider.get());
    injectAppViewModel(instance, appViewModelProvider.get());
    injectPalette(instance, paletteProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectUserSupport(instance, userSupportProvider.get());
    injectAccountRepository(instance, accountRepositoryProvider.get());
  }

  /**
   * The annotation records the fully qualified field this method writes; the method does no null
   * check, so a null argument clears the field.
   */
  @InjectedFieldSignature("com.dalvavel.concepts.dialog.MainDialog.backupService")
  public static void injectBackupService(MainDialog instance, BackupService backupService) {
    instance.backupService = backupService;
  }

  @InjectedFieldSignature("com.dalvavel.concepts.dialog.MainDialog.appViewModel")
  public static void injectAppViewModel(MainDialog instance, AppViewModel appViewModel) {
    instance.appViewModel = appViewModel;
  }

  @InjectedFieldSignature("com.dalvavel.concepts.dialog.MainDialog.palette")
  public static void injectPalette(MainDialog instance, PaletteColors palette) {
    instance.palette = palette;
  }

  @InjectedFieldSignature("com.dalvavel.concepts.dialog.MainDialog.analytics")
  public static void injectAnalytics(MainDialog instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.dalvavel.concepts.dialog.MainDialog.userSupport")
  public static void injectUserSupport(MainDialog instance, UserSupport userSupport) {
    instance.userSupport = userSupport;
  }

  @InjectedFieldSignature("com.dalvavel.concepts.dialog.MainDialog.accountRepository")
  public static void injectAccountRepository(MainDialog instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }
}
