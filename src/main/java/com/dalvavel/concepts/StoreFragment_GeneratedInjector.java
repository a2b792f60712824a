/*
 * Contract with one method through which a StoreFragment receives its injected members.
 */
package com.dalvavel.concepts;

public interface StoreFragment_GeneratedInjector {
  void injectStoreFragment(StoreFragment storeFragment);
}
