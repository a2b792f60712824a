package com.dalvavel.concepts.store;

/**
 * Entry point through which the component fills the injected fields of a StoreDialogFragment.
 */
public interface StoreDialogFragment_GeneratedInjector {
  void injectStoreDialogFragment(StoreDialogFragment storeDialogFragment);
}
