package com.dalvavel.concepts.store;

/**
 * Entry point through which the component fills the injected fields of a StoreFreeFragment.
 */
public interface StoreFreeFragment_GeneratedInjector {
  void injectStoreFreeFragment(StoreFreeFragment storeFreeFragment);
}
