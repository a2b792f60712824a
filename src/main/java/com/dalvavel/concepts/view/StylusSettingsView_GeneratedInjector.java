package com.dalvavel.concepts.view;

/**
 * Entry point through which the component fills the injected fields of a StylusSettingsView.
 */
public interface StylusSettingsView_GeneratedInjector {
  void injectStylusSettingsView(StylusSettingsView stylusSettingsView);
}
