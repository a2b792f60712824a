/*
 * Dagger members injector that fills the colorStates field of an AccountSignUpView. create wraps a
 * ColorStates provider, and each injectMembers call takes a fresh value from it and passes it to
 * the static injectColorStates. That method does the plain field write and can also be called on
 * its own with a ready value.
 */
package com.dalvavel.concepts.accounts.view;

import com.dalvavel.concepts.view.extensions.ColorStates;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AccountSignUpView_MembersInjector implements MembersInjector<AccountSignUpView> {
  private final Provider<ColorStates> colorStatesProvider;

  private AccountSignUpView_MembersInjector(Provider<ColorStates> colorStatesProvider) {
    this.colorStatesProvider = colorStatesProvider;
  }

  public static MembersInjector<AccountSignUpView> create(
      Provider<ColorStates> colorStatesProvider) {
    return new AccountSignUpView_MembersInjector(colorStatesProvider);
  }

  @Override
  public void injectMembers(AccountSignUpView instance) {
    injectColorStates(instance, colorStatesProvider.get());
  }

  public static void injectColorStates(AccountSignUpView instance, ColorStates colorStates) {
    instance.colorStates = colorStates;
  }
}
