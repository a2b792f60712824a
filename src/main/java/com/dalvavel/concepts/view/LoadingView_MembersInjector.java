/*
 * Injects a single value, the themeFlow field of a LoadingView, taken from an AccountStatusFlow
 * provider each time injectMembers() runs. injectThemeFlow() assigns it directly and can be used
 * without an injector instance.
 */
package com.dalvavel.concepts.view;

import unnamed.AccountStatusFlow;
import unnamed.DependencyProvider;
import unnamed.MembersInjector;

public final class LoadingView_MembersInjector implements MembersInjector<LoadingView> {
  private final DependencyProvider<AccountStatusFlow> themeFlowProvider;

  /**
   * Keeps the provider; it is read only when injectMembers() is called.
   */
  private LoadingView_MembersInjector(DependencyProvider<AccountStatusFlow> themeFlowProvider) {
    this.themeFlowProvider = themeFlowProvider;
  }

  public static MembersInjector<LoadingView> create(DependencyProvider<AccountStatusFlow> themeFlowProvider) {
    return new LoadingView_MembersInjector(themeFlowProvider);
  }

  @Override
  public void injectMembers(LoadingView instance) {
    injectThemeFlow(instance, themeFlowProvider.get());
  }

  public static void injectThemeFlow(LoadingView instance, AccountStatusFlow themeFlow) {
    instance.themeFlow = themeFlow;
  }
}
