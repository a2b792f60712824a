/*
 * Fills eight dependency fields of an OnboardingAccountDialog from Dagger providers. The
 * constructor, or create, keeps one provider per field. injectMembers calls get() on each provider
 * once, in declaration order, and passes each result to a static setter that writes the field.
 * Nothing is cached here, so every injectMembers call asks the providers again.
 */
package com.dalvavel.concepts.dialog;

import com.dalvavel.concepts.accounts.AccountRepository;
import com.dalvavel.concepts.accounts.AccountsViewModel;
import com.dalvavel.concepts.core.Analytics;
import com.dalvavel.concepts.support.UserSupport;
import com.dalvavel.concepts.utility.Connectivity;
import com.dalvavel.concepts.view.extensions.ColorStates;
import com.dalvavel.concepts.viewmodel.AppViewModel;
import com.dalvavel.concepts.viewmodel.FragmentsViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingAccountDialog_MembersInjector implements MembersInjector<OnboardingAccountDialog> {
  private final Provider<Connectivity> connectivityProvider;

  private final Provider<AppViewModel> appViewModelProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<UserSupport> userSupportProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AccountsViewModel> accountViewModelProvider;

  private final Provider<FragmentsViewModel> fragmentsViewModelProvider;

  private final Provider<ColorStates> colorStatesProvider;

  /**
   * Providers are stored as given with no null check. A null provider only fails later, with a
   * NullPointerException, when injectMembers calls get() on it.
   */
  public OnboardingAccountDialog_MembersInjector(Provider<Connectivity> connectivityProvider,
      Provider<AppViewModel> appViewModelProvider, Provider<Analytics> analyticsProvider,
      Provider<UserSupport> userSupportProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AccountsViewModel> accountViewModelProvider,
      Provider<FragmentsViewModel> fragmentsViewModelProvider,
      Provider<ColorStates> colorStatesProvider) {
    this.connectivityProvider = connectivityProvider;
    this.appViewModelProvider = appViewModelProvider;
    this.analyticsProvider = analyticsProvider;
    this.userSupportProvider = userSupportProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.accountViewModelProvider = accountViewModelProvider;
    this.fragmentsViewModelProvider = fragmentsViewModelProvider;
    this.colorStatesProvider = colorStatesProvider;
  }

  /**
   * Builds the injector from the same eight providers, in the same parameter order as the
   * constructor, and returns it typed as a MembersInjector.
   */
  public static MembersInjector<OnboardingAccountDialog> create(
      Provider<Connectivity> connectivityProvider, Provider<AppViewModel> appViewModelProvider,
      Provider<Analytics> analyticsProvider, Provider<UserSupport> userSupportProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AccountsViewModel> accountViewModelProvider,
      Provider<FragmentsViewModel> fragmentsViewModelProvider,
      Provider<ColorStates> colorStatesProvider) {
    return new OnboardingAccountDialog_MembersInjector(connectivityProvider, appViewModelProvider, analyticsProvider, userSupportProvider, accountRepositoryProvider, accountViewModelProvider, fragmentsViewModelProvider, colorStatesProvider);
  }

  /**
   * The get() calls follow the field order, connectivity first and colorStates last. If one
   * provider throws, the fields after it keep whatever value they held before.
   */
  @Override
  public void injectMembers(OnboardingAccountDialog instance) {
    injectConnectivity(instance, connectivityProvider.get());
    injectAppViewModel(instance, appViewModelProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectUserSupport(instance, userSupportProvider.get());
    // accountRepository and accountViewModel come from separate providers. This code makes no link
    // between them, so the dialog receives whatever each binding supplies.
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectAccountViewModel(instance, accountViewModelProvider.get());
    injectFragmentsViewModel(instance, fragmentsViewModelProvider.get());
    injectColorStates(instance, colorStatesProvider.get());
  }

  /**
   * Writes the field directly, so it must not be private on the dialog. Passing null is accepted
   * and simply stores null.
   */
  public static void injectConnectivity(OnboardingAccountDialog instance,
      Connectivity connectivity) {
    instance.connectivity = connectivity;
  }

  public static void injectAppViewModel(OnboardingAccountDialog instance,
      AppViewModel appViewModel) {
    instance.appViewModel = appViewModel;
  }

  public static void injectAnalytics(OnboardingAccountDialog instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectUserSupport(OnboardingAccountDialog instance, UserSupport userSupport) {
    instance.userSupport = userSupport;
  }

  public static void injectAccountRepository(OnboardingAccountDialog instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  public static void injectAccountViewModel(OnboardingAccountDialog instance,
      AccountsViewModel accountViewModel) {
    instance.accountViewModel = accountViewModel;
  }

  public static void injectFragmentsViewModel(OnboardingAccountDialog instance,
      FragmentsViewModel fragmentsViewModel) {
    instance.fragmentsViewModel = fragmentsViewModel;
  }

  /**
   * This is the last setter injectMembers calls, so colorStates is set only after all seven other
   * providers have returned.
   */
  public static void injectColorStates(OnboardingAccountDialog instance, ColorStates colorStates) {
    instance.colorStates = colorStates;
  }
}
