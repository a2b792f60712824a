/*
 * Declares the single call that fills a SettingsDialog's injected fields.
 */
package com.dalvavel.concepts.dialog;

public interface SettingsDialog_GeneratedInjector {
  void injectSettingsDialog(SettingsDialog settingsDialog);
}
