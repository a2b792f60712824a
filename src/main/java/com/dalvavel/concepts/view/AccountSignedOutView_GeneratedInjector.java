/*
 * Declares the one method through which an AccountSignedOutView receives its dependencies.
 */
package com.dalvavel.concepts.view;

public interface AccountSignedOutView_GeneratedInjector {
  void injectAccountSignedOutView(AccountSignedOutView accountSignedOutView);
}
