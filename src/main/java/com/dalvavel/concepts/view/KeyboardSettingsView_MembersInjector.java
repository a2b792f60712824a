/*
 * Fills the four injected fields of a KeyboardSettingsView from providers. create() wraps the
 * providers in a new injector. injectMembers() then asks each provider for one value, in this
 * order: colour states, tool icons, bugsnag state recorder, view model. It stores each value
 * through a static helper that writes the public field directly. Those helpers can also be called
 * on their own to set a single field.
 */
package com.dalvavel.concepts.view;

import com.dalvavel.concepts.analytics.BugsnagStateRecorder;
import com.dalvavel.concepts.common.model.ToolIcons;
import com.dalvavel.concepts.view.extensions.ColorStates;
import com.dalvavel.concepts.viewmodel.FragmentsViewModel;

import dagger.internal.Provider;
import dagger.MembersInjector;

public final class KeyboardSettingsView_MembersInjector implements MembersInjector<KeyboardSettingsView> {
  private final Provider<ColorStates> colorStatesProvider;

  private final Provider<ToolIcons> toolIconsProvider;

  private final Provider<BugsnagStateRecorder> bugsnagStateRecorderProvider;

  private final Provider<FragmentsViewModel> viewModelProvider;

  private KeyboardSettingsView_MembersInjector(Provider<ColorStates> colorStatesProvider,
      Provider<ToolIcons> toolIconsProvider,
      Provider<BugsnagStateRecorder> bugsnagStateRecorderProvider,
      Provider<FragmentsViewModel> viewModelProvider) {
    this.colorStatesProvider = colorStatesProvider;
    this.toolIconsProvider = toolIconsProvider;
    this.bugsnagStateRecorderProvider = bugsnagStateRecorderProvider;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * The only way to build an injector, because the constructor is private.
   */
  public static MembersInjector<KeyboardSettingsView> create(
      Provider<ColorStates> colorStatesProvider, Provider<ToolIcons> toolIconsProvider,
      Provider<BugsnagStateRecorder> bugsnagStateRecorderProvider,
      Provider<FragmentsViewModel> viewModelProvider) {
    return new KeyboardSettingsView_MembersInjector(colorStatesProvider, toolIconsProvider, bugsnagStateRecorderProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(KeyboardSettingsView instance) {
    // Each provider is asked once per injectMembers() call; whether the same object comes back
    // each time depends on the provider, not on this class.
    injectColorStates(instance, colorStatesProvider.get());
    injectToolIcons(instance, toolIconsProvider.get());
    injectBugsnagStateRecorder(instance, bugsnagStateRecorderProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * A plain assignment with no null check, so passing null leaves getBugsnagStateRecorder() to
   * throw later.
   */
  public static void injectBugsnagStateRecorder(KeyboardSettingsView instance, BugsnagStateRecorder bugsnagStateRecorder) {
    instance.bugsnagStateRecorder = bugsnagStateRecorder;
  }

  public static void injectColorStates(KeyboardSettingsView instance, ColorStates colorStates) {
    instance.colorStates = colorStates;
  }

  public static void injectToolIcons(KeyboardSettingsView instance, ToolIcons toolIcons) {
    instance.toolIcons = toolIcons;
  }

  public static void injectViewModel(KeyboardSettingsView instance, FragmentsViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
