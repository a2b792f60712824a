/*
 * Fills the four dependency fields of a FirstTimeSetupOverlay from providers held since
 * construction. create is the only public way to build the injector. injectMembers calls get() on
 * each provider in order and passes the value to a static setter that writes the overlay's field
 * directly, so those fields must be visible to this package.
 */
package com.dalvavel.concepts.dialog;

import com.dalvavel.concepts.prefs.UserPreferences;
import com.dalvavel.concepts.view.extensions.ColorStates;
import com.dalvavel.concepts.viewmodel.AppViewModel;
import com.dalvavel.concepts.viewmodel.CanvasViewModel;

import dagger.internal.Provider;
import dagger.MembersInjector;

/**
 * Holds no per-overlay state, so one injector can inject many overlays.
 */
public final class FirstTimeSetupOverlay_MembersInjector implements MembersInjector<FirstTimeSetupOverlay> {
  private final Provider<ColorStates> colorStatesProvider;

  private final Provider<AppViewModel> appViewModelProvider;

  /**
   * The provider is named userPrefsProvider and feeds the field userPrefs through injectUserPrefs;
   * these names must stay in step.
   */
  private final Provider<UserPreferences> userPrefsProvider;

  private final Provider<CanvasViewModel> canvasViewModelProvider;

  private FirstTimeSetupOverlay_MembersInjector(Provider<ColorStates> colorStatesProvider,
      Provider<AppViewModel> appViewModelProvider, Provider<UserPreferences> userPrefsProvider,
      Provider<CanvasViewModel> canvasViewModelProvider) {
    this.colorStatesProvider = colorStatesProvider;
    this.appViewModelProvider = appViewModelProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.canvasViewModelProvider = canvasViewModelProvider;
  }

  public static MembersInjector<FirstTimeSetupOverlay> create(
      Provider<ColorStates> colorStatesProvider, Provider<AppViewModel> appViewModelProvider,
      Provider<UserPreferences> userPrefsProvider,
      Provider<CanvasViewModel> canvasViewModelProvider) {
    return new FirstTimeSetupOverlay_MembersInjector(colorStatesProvider, appViewModelProvider, userPrefsProvider, canvasViewModelProvider);
  }

  @Override
  public void injectMembers(FirstTimeSetupOverlay instance) {
    injectColorStates(instance, colorStatesProvider.get());
    injectAppViewModel(instance, appViewModelProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
    injectCanvasViewModel(instance, canvasViewModelProvider.get());
  }

  public static void injectColorStates(FirstTimeSetupOverlay instance, ColorStates colorStates) {
    instance.colorStates = colorStates;
  }

  public static void injectAppViewModel(FirstTimeSetupOverlay instance,
      AppViewModel appViewModel) {
    instance.appViewModel = appViewModel;
  }

  /**
   * Writes the field without a null check.
   */
  public static void injectUserPrefs(FirstTimeSetupOverlay instance, UserPreferences userPrefs) {
    instance.userPrefs = userPrefs;
  }

  /**
   * The last field assigned; once it is set, every dependency of the overlay is in place.
   */
  public static void injectCanvasViewModel(FirstTimeSetupOverlay instance,
      CanvasViewModel canvasViewModel) {
    instance.canvasViewModel = canvasViewModel;
  }
}
