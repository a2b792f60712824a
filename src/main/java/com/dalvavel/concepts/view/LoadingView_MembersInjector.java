/*
 * Injects a single value, the themeFlow field of a LoadingView, taken from an AccountStatusFlow
 * provider each time injectMembers() runs. injectThemeFlow() assigns it directly and can be used
 * without an injector instance.
 */
package com.dalvavel.concepts.view;

import kotlinx.coroutines.flow.Flow;
import dagger.internal.Provider;
import dagger.MembersInjector;

public final class LoadingView_MembersInjector implements MembersInjector<LoadingView> {
  private final Provider<Flow> themeFlowProvider;

  /**
   * Keeps the provider; it is read only when injectMembers() is called.
   */
  private LoadingView_MembersInjector(Provider<Flow> themeFlowProvider) {
    this.themeFlowProvider = themeFlowProvider;
  }

  public static MembersInjector<LoadingView> create(Provider<Flow> themeFlowProvider) {
    return new LoadingView_MembersInjector(themeFlowProvider);
  }

  @Override
  public void injectMembers(LoadingView instance) {
    injectThemeFlow(instance, themeFlowProvider.get());
  }

  public static void injectThemeFlow(LoadingView instance, Flow themeFlow) {
    instance.themeFlow = themeFlow;
  }
}
