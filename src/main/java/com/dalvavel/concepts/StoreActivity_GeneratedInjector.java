/*
 * Contract with one method through which a StoreActivity receives its injected members.
 */
package com.dalvavel.concepts;

public interface StoreActivity_GeneratedInjector {
  void injectStoreActivity(StoreActivity storeActivity);
}
