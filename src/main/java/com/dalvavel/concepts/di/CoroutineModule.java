/*
 * Builds the application-wide coroutine scope from a supervisor job combined with the default
 * dispatcher.
 */
package com.dalvavel.concepts.di;

import unnamed.CoroutineContexts;
import unnamed.CoroutineScopeHandle;
import unnamed.CoroutineScopes;
import unnamed.DefaultDispatchers;
import unnamed.Jobs;

public final class CoroutineModule {
  public static final int $stable = 0;
  public static final CoroutineModule INSTANCE = new CoroutineModule();

  private CoroutineModule() {}

  /**
   * With a supervisor job, one failing child coroutine does not cancel its siblings or the scope.
   * Each call creates a new scope.
   */
  public final CoroutineScopeHandle provideApplicationScope() {
    return CoroutineScopes.create(
        CoroutineContexts.plus(
            Jobs.supervisorJob(), DefaultDispatchers.Default));
  }
}
