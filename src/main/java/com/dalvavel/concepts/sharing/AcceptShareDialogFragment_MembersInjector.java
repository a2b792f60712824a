package com.dalvavel.concepts.sharing;

import com.dalvavel.concepts.dialog.AlertDialogs;
import com.dalvavel.concepts.sharing.viewmodel.AcceptShareViewModel;

import unnamed.MembersInjector;
import unnamed.Provider2;

public final class AcceptShareDialogFragment_MembersInjector implements MembersInjector<AcceptShareDialogFragment> {
  private final Provider2<AcceptShareViewModel> acceptShareViewModelProvider;

  private final Provider2<AlertDialogs> alertDialogsProvider;

  private AcceptShareDialogFragment_MembersInjector(
      Provider2<AcceptShareViewModel> acceptShareViewModelProvider,
      Provider2<AlertDialogs> alertDialogsProvider) {
    this.acceptShareViewModelProvider = acceptShareViewModelProvider;
    this.alertDialogsProvider = alertDialogsProvider;
  }

  public static MembersInjector<AcceptShareDialogFragment> create(
      Provider2<AcceptShareViewModel> acceptShareViewModelProvider,
      Provider2<AlertDialogs> alertDialogsProvider) {
    return new AcceptShareDialogFragment_MembersInjector(acceptShareViewModelProvider, alertDialogsProvider);
  }

  @Override
  public void injectMembers(AcceptShareDialogFragment instance) {
    // Each call asks both providers again. Whether the fragment gets a shared or a new instance
    // depends on the provider.
    injectAcceptShareViewModel(instance, acceptShareViewModelProvider.get());
    injectAlertDialogs(instance, alertDialogsProvider.get());
  }

  public static void injectAcceptShareViewModel(AcceptShareDialogFragment instance,
      AcceptShareViewModel acceptShareViewModel) {
    // Writes the field directly, so the fragment's field must not be private.
    instance.acceptShareViewModel = acceptShareViewModel;
  }

  public static void injectAlertDialogs(AcceptShareDialogFragment instance,
      AlertDialogs alertDialogs) {
    instance.alertDialogs = alertDialogs;
  }
}
