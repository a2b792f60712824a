package com.dalvavel.concepts.store;

/**
 * Entry point through which the component fills the injected fields of a StoreOneOffsFragment.
 */
public interface StoreOneOffsFragment_GeneratedInjector {
  void injectStoreOneOffsFragment(StoreOneOffsFragment storeOneOffsFragment);
}
