/*
 * Suspending authentication contract: silent and interactive authentication each yield a
 * ProviderAuthStatus, and disconnectGallery takes a hardDelete flag.
 */
package com.dalvavel.concepts.backup;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface CloudAuthenticator {
  Object silentAuthenticate(Continuation<? super ProviderAuthStatus> $completion);

  Object authenticate(Continuation<? super ProviderAuthStatus> $completion);

  Object disconnectGallery(boolean hardDelete, Continuation<? super Unit> $completion);
}
