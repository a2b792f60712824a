/*
 * Fills the seven dependency fields of an existing SettingsDialog, the same set that AppDialog
 * receives. Providers are captured once at construction, and then each injectMembers call resolves
 * all seven and assigns them one by one through static setters that write the package-visible
 * fields. The static setters let a single field be replaced without building the injector or
 * touching the others.
 */
package com.dalvavel.concepts.dialog;

import com.dalvavel.concepts.AppViewModel;
import com.dalvavel.concepts.accounts.AccountRepository;
import com.dalvavel.concepts.backup.BackupService;
import com.dalvavel.concepts.core.Analytics;
import com.dalvavel.concepts.support.UserSupport;
import com.dalvavel.concepts.toolwheel.colorwheel.colors.PaletteColors;
import com.dalvavel.concepts.view.HeaderBar;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsDialog_MembersInjector implements MembersInjector<SettingsDialog> {
  private final Provider<HeaderBar> headerBarProvider;

  private final Provider<BackupService> backupServiceProvider;

  private final Provider<AppViewModel> appViewModelProvider;

  private final Provider<PaletteColors> paletteProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<UserSupport> userSupportProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  /**
   * Stores the providers without calling them, so creating this injector never triggers the
   * creation of a dependency.
   */
  public SettingsDialog_MembersInjector(Provider<HeaderBar> headerBarProvider,
      Provider<BackupService> backupServiceProvider, Provider<AppViewModel> appViewModelProvider,
      Provider<PaletteColors> paletteProvider, Provider<Analytics> analyticsProvider,
      Provider<UserSupport> userSupportProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.headerBarProvider = headerBarProvider;
    this.backupServiceProvider = backupServiceProvider;
    this.appViewModelProvider = appViewModelProvider;
    this.paletteProvider = paletteProvider;
    this.analyticsProvider = analyticsProvider;
    this.userSupportProvider = userSupportProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  /**
   * Same as the constructor. The parameter types are all distinct, so a misordered argument list
   * is rejected at compile time rather than wiring the wrong provider into a field.
   */
  public static MembersInjector<SettingsDialog> create(Provider<HeaderBar> headerBarProvider,
      Provider<BackupService> backupServiceProvider, Provider<AppViewModel> appViewModelProvider,
      Provider<PaletteColors> paletteProvider, Provider<Analytics> analyticsProvider,
      Provider<UserSupport> userSupportProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new SettingsDialog_MembersInjector(headerBarProvider, backupServiceProvider, appViewModelProvider, paletteProvider, analyticsProvider, userSupportProvider, accountRepositoryProvider);
  }

  @Override
  public void injectMembers(SettingsDialog instance) {
    // Each injectMembers call asks all seven providers afresh. If one throws, the assignments
    // already made stay in place and the remaining fields keep their previous values, which may be
    // null.
    injectHeaderBar(instance, headerBarProvider.get());
    injectBackupService(instance, backupServiceProvider.get());
    injectAppViewModel(instance, appViewModelProvider.get());
    injectPalette(instance, paletteProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectUserSupport(instance, userSupportProvider.get());
    injectAccountRepository(instance, accountRepositoryProvider.get());
  }

  /**
   * A plain field write with no null check or copy of the argument.
   */
  public static void injectHeaderBar(SettingsDialog instance, HeaderBar headerBar) {
    instance.headerBar = headerBar;
  }

  public static void injectBackupService(SettingsDialog instance, BackupService backupService) {
    instance.backupService = backupService;
  }

  public static void injectAppViewModel(SettingsDialog instance, AppViewModel appViewModel) {
    instance.appViewModel = appViewModel;
  }

  public static void injectPalette(SettingsDialog instance, PaletteColors palette) {
    instance.palette = palette;
  }

  public static void injectAnalytics(SettingsDialog instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectUserSupport(SettingsDialog instance, UserSupport userSupport) {
    instance.userSupport = userSupport;
  }

  /**
   * Last setter in the injection sequence, so the account repository is assigned only after the
   * other six fields have been resolved without error.
   */
  public static void injectAccountRepository(SettingsDialog instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }
}
