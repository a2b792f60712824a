/*
 * Declares the one method through which a DialogStylus receives its dependencies.
 */
package com.dalvavel.concepts.view;

public interface DialogStylus_GeneratedInjector {
  void injectDialogStylus(DialogStylus dialogStylus);
}
