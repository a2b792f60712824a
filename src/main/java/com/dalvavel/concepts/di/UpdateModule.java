/*
 * Binds AppUpdateChecker to PlayStoreUpdateChecker through an abstract method with no body that
 * states only the binding.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.store.AppUpdateChecker;
import com.dalvavel.concepts.store.PlayStoreUpdateChecker;

public abstract class UpdateModule {
  public abstract AppUpdateChecker bindsAppUpdateChecker(
      PlayStoreUpdateChecker playStoreUpdateChecker);
}
