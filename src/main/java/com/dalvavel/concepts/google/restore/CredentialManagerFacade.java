/*
 * Suspend-style contract for clearing, creating and reading credentials. Each method takes a
 * Continuation and returns either its result or the coroutine suspension marker, which lets
 * callers substitute a test double for the platform manager.
 */
package com.dalvavel.concepts.google.restore;

import kotlin.Unit;

import androidx.credentials.ClearCredentialStateRequest;
import kotlin.coroutines.Continuation;
import androidx.credentials.CreateCredentialRequest;
import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;

public interface CredentialManagerFacade {
    Object clearCredentialState(final ClearCredentialStateRequest request, Continuation<? super Unit> continuation);

    Object createCredential(final CreateCredentialRequest request, Continuation<? super CreateCredentialResponse> continuation);

    Object getCredential(final GetCredentialRequest request, Continuation<? super GetCredentialResponse> continuation);
}
