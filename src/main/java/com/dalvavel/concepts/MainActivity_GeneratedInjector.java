package com.dalvavel.concepts;

/**
 * Entry point through which the component fills the injected fields of a MainActivity.
 */
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
