/*
 * Declares one void method that receives an existing DialogBackup to inject into.
 */
package com.dalvavel.concepts.view;

public interface DialogBackup_GeneratedInjector {
  void injectDialogBackup(DialogBackup dialogBackup);
}
