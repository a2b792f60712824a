/*
 * Contract for obtaining a push token, which is handed to the given callback.
 */
package com.dalvavel.concepts.support;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface PushTokenProvider {
  void fetchToken(Function1<? super String, Unit> callback);
}
