/*
 * Declares one method that receives an AccountSignInDialog instance for injection.
 */
package com.dalvavel.concepts.dialog;

public interface AccountSignInDialog_GeneratedInjector {
  void injectAccountSignInDialog(AccountSignInDialog accountSignInDialog);
}
