/*
 * Declares one method that fills a given DialogSettings's injected fields.
 */
package com.dalvavel.concepts.view;

public interface DialogSettings_GeneratedInjector {
  void injectDialogSettings(DialogSettings dialogSettings);
}
