/*
 * Hilt entry point for injecting dependencies into a FirstTimeSetupOverlay.
 */
package com.dalvavel.concepts.dialog;

public interface FirstTimeSetupOverlay_GeneratedInjector {
  void injectFirstTimeSetupOverlay(FirstTimeSetupOverlay firstTimeSetupOverlay);
}
