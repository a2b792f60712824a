/*
 * Builds the application-wide coroutine scope from a supervisor job combined with the default
 * dispatcher.
 */
package com.dalvavel.concepts.di;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class CoroutineModule {
  public static final int $stable = 0;
  public static final CoroutineModule INSTANCE = new CoroutineModule();

  private CoroutineModule() {}

  /**
   * With a supervisor job, one failing child coroutine does not cancel its siblings or the scope.
   * Each call creates a new scope.
   */
  public final CoroutineScope provideApplicationScope() {
    return CoroutineScopeKt.CoroutineScope(
        SupervisorKt.SupervisorJob(null).plus(
            Dispatchers.getDefault()));
  }
}
