/*
 * Backs CredentialManagerFacade with one AndroidCredentialManager, created once from the
 * application context and used for every call. Clearing and reading delegate to static
 * CredentialManagerBase helpers. Creating bridges a callback API into a suspend call: it wraps the
 * caller's continuation in a cancellable one, ties coroutine cancellation to a CancellationSignal,
 * and lets a provider-side callback resume the continuation. Each method returns either its result
 * or the COROUTINE_SUSPENDED marker, following the Kotlin suspend-function calling convention.
 */
package com.dalvavel.concepts.google.restore;

import android.content.Context;
import android.os.CancellationSignal;

import kotlin.Unit;

import androidx.credentials.ClearCredentialStateRequest;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.credentials.CreateCredentialRequest;
import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.CredentialManager;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;

public final class AndroidCredentialManagerFacade implements CredentialManagerFacade {
    private final Context appContext;
    private final CredentialManager credentialManager;

    public AndroidCredentialManagerFacade(final Context context) {
        context.getClass();
        // Only the application context is kept, so the facade never holds on to the Activity or
        // Service it was built from.
        Context applicationContext = context.getApplicationContext();
        applicationContext.getClass();
        this.appContext = applicationContext;
        this.credentialManager = CredentialManager.create(this.appContext);
    }

    @Override
    public Object clearCredentialState(final ClearCredentialStateRequest request, Continuation<? super Unit> continuation) {
        CredentialManager credentialManagerBase = this.credentialManager;
        credentialManagerBase.getClass();
        Object obj = credentialManagerBase.clearCredentialState(request, continuation);
        // Passes the suspension marker through untouched. When the clear finished without
        // suspending, it reports Unit instead of the helper's raw return value.
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
    }

    @Override
    public Object createCredential(final CreateCredentialRequest request, Continuation<? super CreateCredentialResponse> continuation) {
        CredentialManager credentialManagerBase = this.credentialManager;
        Context context = this.appContext;
        context.getClass();
        credentialManagerBase.getClass();
        // Suspends in CredentialManager.createCredential, which finds the provider, ties
        // cancellation to a CancellationSignal and resumes from the provider callback.
        return credentialManagerBase.createCredential(context, request, continuation);
    }

    @Override
    public Object getCredential(final GetCredentialRequest request, Continuation<? super GetCredentialResponse> continuation) {
        CredentialManager credentialManagerBase = this.credentialManager;
        Context context = this.appContext;
        context.getClass();
        credentialManagerBase.getClass();
        // Reads credentials with the application context, so no Activity is passed on.
        return credentialManagerBase.getCredential(context, request, continuation);
    }
}
