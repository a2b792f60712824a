/*
 * Fills five fields of an ExportOverlay from Dagger providers. The constructor, or create, stores
 * one provider per dependency. injectMembers then calls get() on each provider in a fixed order
 * and hands each value to a static setter that assigns the matching field directly. The static
 * setters can also be called on their own to set a single field without any provider.
 */
package com.dalvavel.concepts.dialog;

import com.dalvavel.concepts.prefs.UserPreferences;
import com.dalvavel.concepts.store.Upgrades;
import com.dalvavel.concepts.view.extensions.ColorStates;
import com.dalvavel.concepts.viewmodel.AppViewModel;
import com.dalvavel.concepts.viewmodel.CanvasViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExportOverlay_MembersInjector implements MembersInjector<ExportOverlay> {
  private final Provider<ColorStates> colorStatesProvider;

  private final Provider<AppViewModel> appViewModelProvider;

  private final Provider<UserPreferences> userPrefsProvider;

  private final Provider<Upgrades> upgradesProvider;

  private final Provider<CanvasViewModel> canvasViewModelProvider;

  public ExportOverlay_MembersInjector(Provider<ColorStates> colorStatesProvider,
      Provider<AppViewModel> appViewModelProvider, Provider<UserPreferences> userPrefsProvider,
      Provider<Upgrades> upgradesProvider, Provider<CanvasViewModel> canvasViewModelProvider) {
    this.colorStatesProvider = colorStatesProvider;
    this.appViewModelProvider = appViewModelProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.upgradesProvider = upgradesProvider;
    this.canvasViewModelProvider = canvasViewModelProvider;
  }

  /**
   * Does the same as the constructor and returns the result typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<ExportOverlay> create(Provider<ColorStates> colorStatesProvider,
      Provider<AppViewModel> appViewModelProvider, Provider<UserPreferences> userPrefsProvider,
      Provider<Upgrades> upgradesProvider, Provider<CanvasViewModel> canvasViewModelProvider) {
    return new ExportOverlay_MembersInjector(colorStatesProvider, appViewModelProvider, userPrefsProvider, upgradesProvider, canvasViewModelProvider);
  }

  /**
   * Each call runs get() once per provider, in the order colorStates, appViewModel, userPrefs,
   * upgrades, canvasViewModel. Whether those are new or shared objects depends on the bindings
   * behind the providers. If one provider throws, the fields after it keep whatever value they
   * held before.
   */
  @Override
  public void injectMembers(ExportOverlay instance) {
    injectColorStates(instance, colorStatesProvider.get());
    injectAppViewModel(instance, appViewModelProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
    injectUpgrades(instance, upgradesProvider.get());
    injectCanvasViewModel(instance, canvasViewModelProvider.get());
  }

  /**
   * Writes the field directly, so colorStates on ExportOverlay must not be private. The same holds
   * for the other four setters, and a null argument is simply stored.
   */
  public static void injectColorStates(ExportOverlay instance, ColorStates colorStates) {
    instance.colorStates = colorStates;
  }

  public static void injectAppViewModel(ExportOverlay instance, AppViewModel appViewModel) {
    instance.appViewModel = appViewModel;
  }

  public static void injectUserPrefs(ExportOverlay instance, UserPreferences userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectUpgrades(ExportOverlay instance, Upgrades upgrades) {
    instance.upgrades = upgrades;
  }

  public static void injectCanvasViewModel(ExportOverlay instance, CanvasViewModel canvasViewModel) {
    instance.canvasViewModel = canvasViewModel;
  }
}
