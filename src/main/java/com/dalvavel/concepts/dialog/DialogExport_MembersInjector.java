/*
 * Fills the four dependency fields of an existing DialogExport: header bar, view model, user
 * preferences and upgrades. injectMembers asks each stored Provider for a value and writes it
 * through a static per-field setter, and that setter assigns the package-visible field directly.
 */
package com.dalvavel.concepts.dialog;

import com.dalvavel.concepts.AppViewModel;
import com.dalvavel.concepts.prefs.UserPreferences;
import com.dalvavel.concepts.store.Upgrades;
import com.dalvavel.concepts.view.HeaderBar;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DialogExport_MembersInjector implements MembersInjector<DialogExport> {
  private final Provider<HeaderBar> headerBarProvider;

  private final Provider<AppViewModel> appViewModelProvider;

  private final Provider<UserPreferences> userPrefsProvider;

  private final Provider<Upgrades> upgradesProvider;

  /**
   * Only keeps the providers. Values are fetched on every injectMembers call, so injecting the
   * same dialog twice asks each provider twice.
   */
  public DialogExport_MembersInjector(Provider<HeaderBar> headerBarProvider,
      Provider<AppViewModel> appViewModelProvider, Provider<UserPreferences> userPrefsProvider,
      Provider<Upgrades> upgradesProvider) {
    this.headerBarProvider = headerBarProvider;
    this.appViewModelProvider = appViewModelProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.upgradesProvider = upgradesProvider;
  }

  public static MembersInjector<DialogExport> create(Provider<HeaderBar> headerBarProvider,
      Provider<AppViewModel> appViewModelProvider, Provider<UserPreferences> userPrefsProvider,
      Provider<Upgrades> upgradesProvider) {
    return new DialogExport_MembersInjector(headerBarProvider, appViewModelProvider, userPrefsProvider, upgradesProvider);
  }

  @Override
  public void injectMembers(DialogExport instance) {
    // Order follows the field list. If a provider throws partway through, the fields before it are
    // already set and the rest are left unchanged.
    injectHeaderBar(instance, headerBarProvider.get());
    injectAppViewModel(instance, appViewModelProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
    injectUpgrades(instance, upgradesProvider.get());
  }

  public static void injectHeaderBar(DialogExport instance, HeaderBar headerBar) {
    instance.headerBar = headerBar;
  }

  public static void injectAppViewModel(DialogExport instance, AppViewModel appViewModel) {
    instance.appViewModel = appViewModel;
  }

  /**
   * Whatever the provider returns, null included, is stored unchecked.
   */
  public static void injectUserPrefs(DialogExport instance, UserPreferences userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectUpgrades(DialogExport instance, Upgrades upgrades) {
    instance.upgrades = upgrades;
  }
}
