/*
 * Declares one void method that receives an existing DialogAccount to inject into.
 */
package com.dalvavel.concepts.view;

public interface DialogAccount_GeneratedInjector {
  void injectDialogAccount(DialogAccount dialogAccount);
}
