/*
 * Fills the colorStates field of an AccountSignUpView: injectMembers pulls one ColorStates from
 * the stored Provider and passes it to the static setter, which writes the field directly.
 */
package com.dalvavel.concepts.view;

import com.dalvavel.concepts.view.extensions.ColorStates;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountSignUpView_MembersInjector implements MembersInjector<AccountSignUpView> {
  private final Provider<ColorStates> colorStatesProvider;

  public AccountSignUpView_MembersInjector(Provider<ColorStates> colorStatesProvider) {
    this.colorStatesProvider = colorStatesProvider;
  }

  public static MembersInjector<AccountSignUpView> create(
      Provider<ColorStates> colorStatesProvider) {
    return new AccountSignUpView_MembersInjector(colorStatesProvider);
  }

  @Override
  public void injectMembers(AccountSignUpView instance) {
    // The Provider is asked anew on each call, so whether two views share one ColorStates rests on
    // what the Provider returns.
    injectColorStates(instance, colorStatesProvider.get());
  }

  public static void injectColorStates(AccountSignUpView instance, ColorStates colorStates) {
    instance.colorStates = colorStates;
  }
}
