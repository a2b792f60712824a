package com.dalvavel.concepts.store;

/**
 * Entry point through which the component fills the injected fields of a StoreSubscriptionsFragment.
 */
public interface StoreSubscriptionsFragment_GeneratedInjector {
  void injectStoreSubscriptionsFragment(StoreSubscriptionsFragment storeSubscriptionsFragment);
}
