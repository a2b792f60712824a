/*
 * Suspend-style contract for clearing, creating and reading credentials. Each method takes a
 * Continuation and returns either its result or the coroutine suspension marker, which lets
 * callers substitute a test double for the platform manager.
 */
package com.dalvavel.concepts.google.restore;

import kotlin.Unit;

import unnamed.ClearCredentialStateRequest;
import unnamed.Continuation;
import unnamed.CreateCredentialRequest;
import unnamed.CreateCredentialResponse;
import unnamed.GetCredentialRequest;
import unnamed.GetCredentialResponse;

public interface CredentialManagerFacade {
    Object clearCredentialState(final ClearCredentialStateRequest request, Continuation<? super Unit> continuation);

    Object createCredential(final CreateCredentialRequest request, Continuation<? super CreateCredentialResponse> continuation);

    Object getCredential(final GetCredentialRequest request, Continuation<? super GetCredentialResponse> continuation);
}
