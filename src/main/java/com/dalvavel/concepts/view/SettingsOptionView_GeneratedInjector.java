package com.dalvavel.concepts.view;

/**
 * Entry point through which the component fills the injected fields of a SettingsOptionView.
 */
public interface SettingsOptionView_GeneratedInjector {
  void injectSettingsOptionView(SettingsOptionView settingsOptionView);
}
