/*
 * Sets the view model and alert dialog fields of an AcceptShareDialogFragment from two Providers.
 * It asks each provider for a value on every injectMembers call, so whether instances repeat
 * depends on how the providers are bound. The static inject methods do the field writes, so other
 * code can set a single field without holding an injector.
 */
package com.dalvavel.concepts.sharing;

import com.dalvavel.concepts.dialog.AlertDialogs;
import com.dalvavel.concepts.sharing.viewmodel.AcceptShareViewModel;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AcceptShareDialogFragment_MembersInjector implements MembersInjector<AcceptShareDialogFragment> {
  private final Provider<AcceptShareViewModel> acceptShareViewModelProvider;

  private final Provider<AlertDialogs> alertDialogsProvider;

  private AcceptShareDialogFragment_MembersInjector(
      Provider<AcceptShareViewModel> acceptShareViewModelProvider,
      Provider<AlertDialogs> alertDialogsProvider) {
    this.acceptShareViewModelProvider = acceptShareViewModelProvider;
    this.alertDialogsProvider = alertDialogsProvider;
  }

  /**
   * The constructor is private, so instances come only through this factory.
   */
  public static MembersInjector<AcceptShareDialogFragment> create(
      Provider<AcceptShareViewModel> acceptShareViewModelProvider,
      Provider<AlertDialogs> alertDialogsProvider) {
    return new AcceptShareDialogFragment_MembersInjector(acceptShareViewModelProvider, alertDialogsProvider);
  }

  @Override
  public void injectMembers(AcceptShareDialogFragment instance) {
    // The view model is set before the alert dialogs. Each call fetches new values from the
    // providers and overwrites any that were set earlier.
    injectAcceptShareViewModel(instance, acceptShareViewModelProvider.get());
    injectAlertDialogs(instance, alertDialogsProvider.get());
  }

  public static void injectAcceptShareViewModel(AcceptShareDialogFragment instance,
      AcceptShareViewModel acceptShareViewModel) {
    // Writes the field directly, so acceptShareViewModel and alertDialogs must be visible within
    // this package.
    instance.acceptShareViewModel = acceptShareViewModel;
  }

  public static void injectAlertDialogs(AcceptShareDialogFragment instance,
      AlertDialogs alertDialogs) {
    instance.alertDialogs = alertDialogs;
  }
}
