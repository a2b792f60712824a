package com.dalvavel.concepts;

/**
 * Entry point through which the component fills the injected fields of a LaunchActivity.
 */
public interface LaunchActivity_GeneratedInjector {
  void injectLaunchActivity(LaunchActivity launchActivity);
}
