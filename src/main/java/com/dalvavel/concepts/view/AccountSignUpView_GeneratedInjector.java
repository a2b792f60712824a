/*
 * Declares the one method through which an AccountSignUpView receives its dependencies.
 */
package com.dalvavel.concepts.view;

public interface AccountSignUpView_GeneratedInjector {
  void injectAccountSignUpView(AccountSignUpView accountSignUpView);
}
