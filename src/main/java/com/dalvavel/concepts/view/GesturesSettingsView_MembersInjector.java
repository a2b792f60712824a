/*
 * Injector that fills four fields of a GesturesSettingsView from dependency providers. create
 * wraps the providers. injectMembers asks each provider for a value and hands it to the matching
 * static setter, which writes the field directly, so those fields must be reachable from this
 * package. Each static setter can also be called on its own to set a single dependency.
 */
package com.dalvavel.concepts.view;

import com.dalvavel.concepts.analytics.BugsnagStateRecorder;
import com.dalvavel.concepts.common.model.ToolIcons;
import com.dalvavel.concepts.view.extensions.ColorStates;
import com.dalvavel.concepts.viewmodel.FragmentsViewModel;

import dagger.internal.Provider;
import dagger.MembersInjector;

public final class GesturesSettingsView_MembersInjector implements MembersInjector<GesturesSettingsView> {
  /**
   * Providers are kept rather than values, so every injectMembers call fetches again. Whether that
   * gives a shared instance depends on the provider.
   */
  private final Provider<ToolIcons> toolIconsProvider;

  private final Provider<ColorStates> colorStatesProvider;

  private final Provider<BugsnagStateRecorder> bugsnagStateRecorderProvider;

  private final Provider<FragmentsViewModel> viewModelProvider;

  /**
   * Private, so instances come only from create.
   */
  private GesturesSettingsView_MembersInjector(Provider<ToolIcons> toolIconsProvider,
      Provider<ColorStates> colorStatesProvider,
      Provider<BugsnagStateRecorder> bugsnagStateRecorderProvider,
      Provider<FragmentsViewModel> viewModelProvider) {
    this.toolIconsProvider = toolIconsProvider;
    this.colorStatesProvider = colorStatesProvider;
    this.bugsnagStateRecorderProvider = bugsnagStateRecorderProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<GesturesSettingsView> create(Provider<ToolIcons> toolIconsProvider,
      Provider<ColorStates> colorStatesProvider,
      Provider<BugsnagStateRecorder> bugsnagStateRecorderProvider,
      Provider<FragmentsViewModel> viewModelProvider) {
    return new GesturesSettingsView_MembersInjector(toolIconsProvider, colorStatesProvider, bugsnagStateRecorderProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(GesturesSettingsView instance) {
    // Fields are set in this order. If a provider's get throws, the fields after it stay unset.
    GesturesSettingsView_MembersInjector.injectToolIcons(instance, toolIconsProvider.get());
    GesturesSettingsView_MembersInjector.injectColorStates(instance, colorStatesProvider.get());
    GesturesSettingsView_MembersInjector.injectBugsnagStateRecorder(instance, bugsnagStateRecorderProvider.get());
    GesturesSettingsView_MembersInjector.injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * This is a plain assignment with no null check, so passing null sets the field to null.
   */
  public static void injectToolIcons(GesturesSettingsView instance, ToolIcons toolIcons) {
    instance.toolIcons = toolIcons;
  }

  public static void injectColorStates(GesturesSettingsView instance, ColorStates colorStates) {
    instance.colorStates = colorStates;
  }

  public static void injectBugsnagStateRecorder(GesturesSettingsView instance,
      BugsnagStateRecorder bugsnagStateRecorder) {
    instance.bugsnagStateRecorder = bugsnagStateRecorder;
  }

  public static void injectViewModel(GesturesSettingsView instance, FragmentsViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
