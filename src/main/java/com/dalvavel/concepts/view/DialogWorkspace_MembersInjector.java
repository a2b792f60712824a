/*
 * Sets the five dependency fields of a DialogWorkspace: tool icons, color states, canvas view
 * model, bytebot value flow and app view model. create keeps the providers, and each injectMembers
 * call asks all five for values in that order. It assigns them through the static inject methods,
 * which write one field each and can also be used alone.
 */
package com.dalvavel.concepts.view;

import com.dalvavel.concepts.common.model.ToolIcons;
import com.dalvavel.concepts.view.extensions.ColorStates;
import com.dalvavel.concepts.viewmodel.AppViewModel;
import com.dalvavel.concepts.viewmodel.CanvasViewModel;

import dagger.internal.Provider;
import dagger.MembersInjector;
import kotlinx.coroutines.flow.StateFlow;

public final class DialogWorkspace_MembersInjector implements MembersInjector {
  private final Provider toolIconsProvider;

  private final Provider colorStatesProvider;

  private final Provider viewModelProvider;

  private final Provider bytebotFlowProvider;

  private final Provider appViewModelProvider;

  private DialogWorkspace_MembersInjector(Provider toolIconsProvider,
      Provider colorStatesProvider, Provider viewModelProvider,
      Provider bytebotFlowProvider, Provider appViewModelProvider) {
    this.toolIconsProvider = toolIconsProvider;
    this.colorStatesProvider = colorStatesProvider;
    this.viewModelProvider = viewModelProvider;
    this.bytebotFlowProvider = bytebotFlowProvider;
    this.appViewModelProvider = appViewModelProvider;
  }

  /**
   * The constructor is private, so instances come only from here. The providers are stored
   * unchanged and read back under matching names.
   */
  public static MembersInjector create(Provider toolIconsProvider,
      Provider colorStatesProvider, Provider viewModelProvider,
      Provider bytebotFlowProvider, Provider appViewModelProvider) {
    return new DialogWorkspace_MembersInjector(toolIconsProvider, colorStatesProvider,
      viewModelProvider, bytebotFlowProvider, appViewModelProvider);
  }

  public static void injectAppViewModel(DialogWorkspace instance, AppViewModel appViewModel) {
    instance.appViewModel = appViewModel;
  }

  public static void injectBytebotFlow(DialogWorkspace instance, StateFlow bytebotFlow) {
    instance.bytebotFlow = bytebotFlow;
  }

  public static void injectColorStates(DialogWorkspace instance, ColorStates colorStates) {
    instance.colorStates = colorStates;
  }

  public static void injectToolIcons(DialogWorkspace instance, ToolIcons toolIcons) {
    instance.toolIcons = toolIcons;
  }

  public static void injectViewModel(DialogWorkspace instance, CanvasViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * Casts to DialogWorkspace, so any other object throws ClassCastException before a field is
   * written.
   */
  public void injectMembers(Object instance) {
    injectMembers((DialogWorkspace) instance);
  }

  /**
   * A provider that throws leaves the later fields unset while the earlier ones are already
   * assigned.
   */
  public void injectMembers(DialogWorkspace instance) {
    injectToolIcons(instance, (ToolIcons) toolIconsProvider.get());
    injectColorStates(instance, (ColorStates) colorStatesProvider.get());
    injectViewModel(instance, (CanvasViewModel) viewModelProvider.get());
    injectBytebotFlow(instance, (StateFlow) bytebotFlowProvider.get());
    injectAppViewModel(instance, (AppViewModel) appViewModelProvider.get());
  }
}
