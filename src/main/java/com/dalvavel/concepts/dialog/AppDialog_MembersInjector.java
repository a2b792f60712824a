/*
 * Fills the seven dependency fields of an AppDialog that already exists. create, or the
 * constructor, captures one Provider per dependency, and injectMembers pulls a value from each
 * provider and writes it through a matching static setter. The setters assign the fields directly,
 * so those fields must be visible inside this package. A setter can also be called by itself to
 * set one field without touching the others.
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

public final class AppDialog_MembersInjector implements MembersInjector<AppDialog> {
  private final Provider<HeaderBar> headerBarProvider;

  private final Provider<BackupService> backupServiceProvider;

  private final Provider<AppViewModel> appViewModelProvider;

  private final Provider<PaletteColors> paletteProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<UserSupport> userSupportProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  /**
   * Providers are only stored here, and no dependency is created until injectMembers runs, so
   * building the injector costs nothing.
   */
  public AppDialog_MembersInjector(Provider<HeaderBar> headerBarProvider,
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
   * Works the same as the constructor. Every parameter has a different type, so passing the
   * providers in the wrong order fails to compile.
   */
  public static MembersInjector<AppDialog> create(Provider<HeaderBar> headerBarProvider,
      Provider<BackupService> backupServiceProvider, Provider<AppViewModel> appViewModelProvider,
      Provider<PaletteColors> paletteProvider, Provider<Analytics> analyticsProvider,
      Provider<UserSupport> userSupportProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new AppDialog_MembersInjector(headerBarProvider, backupServiceProvider, appViewModelProvider, paletteProvider, analyticsProvider, userSupportProvider, accountRepositoryProvider);
  }

  @Override
  public void injectMembers(AppDialog instance) {
    // Fields are filled in declaration order with one provider get each. If a provider throws, the
    // fields before it are already assigned and the later ones keep their old values.
    injectHeaderBar(instance, headerBarProvider.get());
    injectBackupService(instance, backupServiceProvider.get());
    injectAppViewModel(instance, appViewModelProvider.get());
    injectPalette(instance, paletteProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectUserSupport(instance, userSupportProvider.get());
    injectAccountRepository(instance, accountRepositoryProvider.get());
  }

  /**
   * The value is stored without a null check, so a null from the provider ends up in the field.
   */
  public static void injectHeaderBar(AppDialog instance, HeaderBar headerBar) {
    instance.headerBar = headerBar;
  }

  public static void injectBackupService(AppDialog instance, BackupService backupService) {
    instance.backupService = backupService;
  }

  public static void injectAppViewModel(AppDialog instance, AppViewModel appViewModel) {
    instance.appViewModel = appViewModel;
  }

  public static void injectPalette(AppDialog instance, PaletteColors palette) {
    instance.palette = palette;
  }

  public static void injectAnalytics(AppDialog instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectUserSupport(AppDialog instance, UserSupport userSupport) {
    instance.userSupport = userSupport;
  }

  public static void injectAccountRepository(AppDialog instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }
}
