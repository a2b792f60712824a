/*
 * PushTokenProvider that never supplies a token: fetchToken null-checks the callback and never
 * calls it.
 */
package com.dalvavel.concepts.support;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoPushTokenProvider implements PushTokenProvider {
  public static final int $stable = 0;

  @Override
  public void fetchToken(Function1<? super String, Unit> callback) {
    callback.getClass();
  }
}
