package com.dalvavel.concepts;

/**
 * Entry point through which the component fills the injected fields of a StartFragment.
 */
public interface StartFragment_GeneratedInjector {
  void injectStartFragment(StartFragment startFragment);
}
