/*
 * Fills the three injected fields of a StartFragment from dependency providers. create() binds the
 * providers once, and each injectMembers() call then asks every provider for a value and writes it
 * straight into the fragment's fields, which must be visible from this package. The static injectX
 * methods set a single field and can be called without any provider.
 */
package com.dalvavel.concepts;

import com.dalvavel.concepts.support.Startup;
import com.dalvavel.concepts.viewmodel.AppViewModel;
import com.dalvavel.concepts.viewmodel.FragmentsViewModel;

import dagger.internal.Provider;
import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StartFragment_MembersInjector implements MembersInjector<StartFragment> {
  private final Provider<FragmentsViewModel> viewModelProvider;

  private final Provider<AppViewModel> appViewModelProvider;

  private final Provider<Startup> startupProvider;

  private StartFragment_MembersInjector(
      Provider<FragmentsViewModel> viewModelProvider,
      Provider<AppViewModel> appViewModelProvider,
      Provider<Startup> startupProvider) {
    this.viewModelProvider = viewModelProvider;
    this.appViewModelProvider = appViewModelProvider;
    this.startupProvider = startupProvider;
  }

  public static MembersInjector<StartFragment> create(
      Provider<FragmentsViewModel> viewModelProvider,
      Provider<AppViewModel> appViewModelProvider,
      Provider<Startup> startupProvider) {
    return new StartFragment_MembersInjector(viewModelProvider, appViewModelProvider, startupProvider);
  }

  // Providers are queried in field order (viewModel, appViewModel, startup), and each get() runs
  // once per injection, so a provider that builds new objects gives each fragment instance its
  // own.
  @Override
  public void injectMembers(StartFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectAppViewModel(instance, appViewModelProvider.get());
    injectStartup(instance, startupProvider.get());
  }

  public static void injectViewModel(StartFragment instance, FragmentsViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectAppViewModel(StartFragment instance, AppViewModel appViewModel) {
    instance.appViewModel = appViewModel;
  }

  public static void injectStartup(StartFragment instance, Startup startup) {
    instance.startup = startup;
  }
}
