/*
 * Fills the eight dependency fields of an AccountSignInDialog from providers held since
 * construction. The constructor is private, so create is the only way to build one. injectMembers
 * calls get() on each provider in turn and hands the value to a static setter that writes the
 * dialog's field directly, so those fields must be reachable from this package. Each injectMembers
 * call asks every provider again, so whether two dialogs share an object depends only on the
 * provider. The static setters can also be called on their own to set a single field.
 */
package com.dalvavel.concepts.dialog;

import com.dalvavel.concepts.account.dialog.AccountAlertDialogs;
import com.dalvavel.concepts.accounts.AccountRepository;
import com.dalvavel.concepts.accounts.AccountsViewModel;
import com.dalvavel.concepts.core.Analytics;
import com.dalvavel.concepts.support.UserSupport;
import com.dalvavel.concepts.view.extensions.ColorStates;
import com.dalvavel.concepts.viewmodel.AppViewModel;
import com.dalvavel.concepts.viewmodel.FragmentsViewModel;

import dagger.internal.Provider;
import dagger.MembersInjector;

/**
 * One instance can inject any number of dialogs, because it keeps only the providers and no
 * per-dialog state.
 */
public final class AccountSignInDialog_MembersInjector implements MembersInjector<AccountSignInDialog> {
  /**
   * Each provider field is final and set once in the constructor. Its value is fetched lazily,
   * only when injectMembers runs.
   */
  private final Provider<AppViewModel> appViewModelProvider;

  private final Provider<AccountAlertDialogs> accountAlertDialogsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<UserSupport> userSupportProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AccountsViewModel> accountViewModelProvider;

  private final Provider<FragmentsViewModel> fragmentsViewModelProvider;

  private final Provider<ColorStates> colorStatesProvider;

  /**
   * Parameters arrive in the same order as the fields and the inject calls. Swapping two providers
   * of the same type would compile but wire the wrong object.
   */
  private AccountSignInDialog_MembersInjector(
      Provider<AppViewModel> appViewModelProvider,
      Provider<AccountAlertDialogs> accountAlertDialogsProvider,
      Provider<Analytics> analyticsProvider, Provider<UserSupport> userSupportProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AccountsViewModel> accountViewModelProvider,
      Provider<FragmentsViewModel> fragmentsViewModelProvider,
      Provider<ColorStates> colorStatesProvider) {
    this.appViewModelProvider = appViewModelProvider;
    this.accountAlertDialogsProvider = accountAlertDialogsProvider;
    this.analyticsProvider = analyticsProvider;
    this.userSupportProvider = userSupportProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.accountViewModelProvider = accountViewModelProvider;
    this.fragmentsViewModelProvider = fragmentsViewModelProvider;
    this.colorStatesProvider = colorStatesProvider;
  }

  /**
   * The only public way to obtain the injector; it passes its arguments straight through and adds
   * no checks. A null provider fails only later, when injectMembers calls get() on it.
   */
  public static MembersInjector<AccountSignInDialog> create(
      Provider<AppViewModel> appViewModelProvider,
      Provider<AccountAlertDialogs> accountAlertDialogsProvider,
      Provider<Analytics> analyticsProvider, Provider<UserSupport> userSupportProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AccountsViewModel> accountViewModelProvider,
      Provider<FragmentsViewModel> fragmentsViewModelProvider,
      Provider<ColorStates> colorStatesProvider) {
    return new AccountSignInDialog_MembersInjector(appViewModelProvider, accountAlertDialogsProvider, analyticsProvider, userSupportProvider, accountRepositoryProvider, accountViewModelProvider, fragmentsViewModelProvider, colorStatesProvider);
  }

  @Override
  public void injectMembers(AccountSignInDialog instance) {
    injectAppViewModel(instance, appViewModelProvider.get());
    injectAccountAlertDialogs(instance, accountAlertDialogsProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectUserSupport(instance, userSupportProvider.get());
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectAccountViewModel(instance, accountViewModelProvider.get());
    injectFragmentsViewModel(instance, fragmentsViewModelProvider.get());
    injectColorStates(instance, colorStatesProvider.get());
  }

  /**
   * Writes the field with no null check, so a null argument leaves the dialog's field null.
   */
  public static void injectAppViewModel(AccountSignInDialog instance, AppViewModel appViewModel) {
    instance.appViewModel = appViewModel;
  }

  public static void injectAccountAlertDialogs(AccountSignInDialog instance,
      AccountAlertDialogs accountAlertDialogs) {
    instance.accountAlertDialogs = accountAlertDialogs;
  }

  public static void injectAnalytics(AccountSignInDialog instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectUserSupport(AccountSignInDialog instance, UserSupport userSupport) {
    instance.userSupport = userSupport;
  }

  public static void injectAccountRepository(AccountSignInDialog instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  public static void injectAccountViewModel(AccountSignInDialog instance,
      AccountsViewModel accountViewModel) {
    instance.accountViewModel = accountViewModel;
  }

  public static void injectFragmentsViewModel(AccountSignInDialog instance,
      FragmentsViewModel fragmentsViewModel) {
    instance.fragmentsViewModel = fragmentsViewModel;
  }

  /**
   * The last field set by injectMembers; once it is written, all eight dependencies are in place.
   */
  public static void injectColorStates(AccountSignInDialog instance, ColorStates colorStates) {
    instance.colorStates = colorStates;
  }
}
