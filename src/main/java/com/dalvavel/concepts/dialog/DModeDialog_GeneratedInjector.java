/*
 * Hilt entry point through which a component injects dependencies into DModeDialog.
 */
package com.dalvavel.concepts.dialog;

public interface DModeDialog_GeneratedInjector {
  void injectDModeDialog(DModeDialog dModeDialog);
}
