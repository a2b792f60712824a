/*
 * Fills the dependency fields of a SettingsOverlayView from providers held since construction.
 * injectMembers calls get() on each provider in order and passes the value to a static setter
 * that writes the view's field directly.
 */
package com.dalvavel.concepts.dialog;

import com.dalvavel.concepts.core.Analytics;
import com.dalvavel.concepts.prefs.UserPreferences;
import com.dalvavel.concepts.toolwheel.colorwheel.colors.PaletteColors;
import com.dalvavel.concepts.view.extensions.ColorStates;
import com.dalvavel.concepts.viewmodel.AppViewModel;
import com.dalvavel.concepts.viewmodel.CanvasViewModel;
import com.dalvavel.concepts.viewmodel.FragmentsViewModel;

import dagger.internal.Provider;
import dagger.MembersInjector;

/**
 * Keeps seven providers, one per injected field of the view. Instances come only from create,
 * since the constructor is private.
 */
public final class SettingsOverlayView_MembersInjector implements MembersInjector<SettingsOverlayView> {
  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<ColorStates> colorStatesProvider;

  private final Provider<AppViewModel> appViewModelProvider;

  private final Provider<CanvasViewModel> canvasViewModelProvider;

  private final Provider<FragmentsViewModel> fragmentsViewModelProvider;

  /**
   * Named palette after the view's field, not after the PaletteColors type it supplies.
   */
  private final Provider<PaletteColors> paletteProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Each provider has a distinct type, so passing them in the wrong order fails to compile rather
   * than mixing fields up.
   */
  private SettingsOverlayView_MembersInjector(Provider<UserPreferences> userPreferencesProvider,
      Provider<ColorStates> colorStatesProvider, Provider<AppViewModel> appViewModelProvider,
      Provider<CanvasViewModel> canvasViewModelProvider,
      Provider<FragmentsViewModel> fragmentsViewModelProvider,
      Provider<PaletteColors> paletteProvider, Provider<Analytics> analyticsProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.colorStatesProvider = colorStatesProvider;
    this.appViewModelProvider = appViewModelProvider;
    this.canvasViewModelProvider = canvasViewModelProvider;
    this.fragmentsViewModelProvider = fragmentsViewModelProvider;
    this.paletteProvider = paletteProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Only wraps the providers. No get() runs here, so a provider cannot fail when the injector is
   * created.
   */
  public static MembersInjector<SettingsOverlayView> create(
      Provider<UserPreferences> userPreferencesProvider, Provider<ColorStates> colorStatesProvider,
      Provider<AppViewModel> appViewModelProvider,
      Provider<CanvasViewModel> canvasViewModelProvider,
      Provider<FragmentsViewModel> fragmentsViewModelProvider,
      Provider<PaletteColors> paletteProvider, Provider<Analytics> analyticsProvider) {
    return new SettingsOverlayView_MembersInjector(userPreferencesProvider, colorStatesProvider, appViewModelProvider, canvasViewModelProvider, fragmentsViewModelProvider, paletteProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(SettingsOverlayView instance) {
    // Fetched and written one at a time in this order: user preferences, colors, the three view
    // models, palette, then analytics. If a get() throws, the fields before it stay written and
    // the rest keep their old values.
    injectUserPreferences(instance, userPreferencesProvider.get());
    injectColorStates(instance, colorStatesProvider.get());
    injectAppViewModel(instance, appViewModelProvider.get());
    injectCanvasViewModel(instance, canvasViewModelProvider.get());
    injectFragmentsViewModel(instance, fragmentsViewModelProvider.get());
    injectPalette(instance, paletteProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * The static setters write the view's fields directly with no check of their own, so a null
   * returned by a provider is stored as null.
   */
  public static void injectUserPreferences(SettingsOverlayView instance,
      UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }

  public static void injectColorStates(SettingsOverlayView instance, ColorStates colorStates) {
    instance.colorStates = colorStates;
  }

  public static void injectAppViewModel(SettingsOverlayView instance, AppViewModel appViewModel) {
    instance.appViewModel = appViewModel;
  }

  public static void injectCanvasViewModel(SettingsOverlayView instance,
      CanvasViewModel canvasViewModel) {
    instance.canvasViewModel = canvasViewModel;
  }

  public static void injectFragmentsViewModel(SettingsOverlayView instance,
      FragmentsViewModel fragmentsViewModel) {
    instance.fragmentsViewModel = fragmentsViewModel;
  }

  /**
   * Writes the palette field. The setter's name follows the field, not the provider's type.
   */
  public static void injectPalette(SettingsOverlayView instance, PaletteColors palette) {
    instance.palette = palette;
  }

  /**
   * This is called last in injectMembers, so analytics is the final field set on each injection.
   */
  public static void injectAnalytics(SettingsOverlayView instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
