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

import unnamed.AndroidCredentialManager;
import unnamed.CallbackExecutor;
import unnamed.CancellableContinuationImpl;
import unnamed.CancellationHandler;
import unnamed.ClearCredentialStateRequest;
import unnamed.Continuation;
import unnamed.ContinuationCallback;
import unnamed.CoroutineSingletons;
import unnamed.CreateCredentialRequest;
import unnamed.CreateCredentialResponse;
import unnamed.CredentialManagerBase;
import unnamed.CredentialProvider;
import unnamed.GetCredentialRequest;
import unnamed.GetCredentialResponse;
import unnamed.IntrinsicsKt;
import unnamed.NoProviderException;
import unnamed.ProviderFinder;
import unnamed.UnsupportedDeviceException;

public final class AndroidCredentialManagerFacade implements CredentialManagerFacade {
    private final Context appContext;
    private final CredentialManagerBase credentialManager;

    public AndroidCredentialManagerFacade(final Context context) {
        context.getClass();
        // Only the application context is kept, so the facade never holds on to the Activity or
        // Service it was built from.
        Context applicationContext = context.getApplicationContext();
        applicationContext.getClass();
        this.appContext = applicationContext;
        this.credentialManager = new AndroidCredentialManager(this.appContext, (byte) 10);
    }

    @Override
    public Object clearCredentialState(final ClearCredentialStateRequest request, Continuation<? super Unit> continuation) {
        CredentialManagerBase credentialManagerBase = this.credentialManager;
        credentialManagerBase.getClass();
        Object obj = CredentialManagerBase.clearState(credentialManagerBase, request, continuation);
        // Passes the suspension marker through untouched. When the clear finished without
        // suspending, it reports Unit instead of the helper's raw return value.
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
    }

    @Override
    public Object createCredential(final CreateCredentialRequest request, Continuation<? super CreateCredentialResponse> continuation) {
        CredentialManagerBase credentialManagerBase = this.credentialManager;
        Context context = this.appContext;
        context.getClass();
        credentialManagerBase.getClass();
        // Wraps the intercepted caller continuation so the result is delivered on the caller's
        // dispatcher. initCancellability must run before any cancellation handler is registered.
        CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(1, IntrinsicsKt.intercepted(continuation));
        cancellableContinuation.initCancellability();
        CancellationSignal createCancellationSignal = new CancellationSignal();
        // If the calling coroutine is cancelled, the handler signals createCancellationSignal,
        // which the provider receives so it can abort the pending request.
        cancellableContinuation.invokeOnCancellation(new CancellationHandler(createCancellationSignal, (byte) 1));
        ContinuationCallback continuationCallback = new ContinuationCallback(cancellableContinuation, (byte) 8);
        CallbackExecutor callbackExecutor = new CallbackExecutor((byte) 1);
        // This cast holds because the constructor always assigns an AndroidCredentialManager to
        // the final credentialManager field.
        AndroidCredentialManager androidCredentialManager = (AndroidCredentialManager) credentialManagerBase;
        request.getClass();
        Context providerContext = (Context) androidCredentialManager.context;
        CredentialProvider findProvider = ProviderFinder.findProvider(new ProviderFinder(providerContext, (byte) 1), request);
        // With no provider found for the request, the failure is reported through the same
        // callback the provider would use, so the caller sees it as the continuation's outcome.
        if (findProvider == null) {
            continuationCallback.onError(new NoProviderException("createCredentialAsync no provider dependencies found - please ensure the desired provider dependencies are added"));
        } else {
            // Devices that report the watch hardware feature are refused before any provider is
            // called.
            if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                continuationCallback.onError(new UnsupportedDeviceException("createCredential is not supported on this device", (byte) 5));
            } else {
                findProvider.onCreateCredential(context, request, createCancellationSignal, callbackExecutor, continuationCallback);
            }
        }
        // Returns COROUTINE_SUSPENDED while the provider is still working, or the outcome when the
        // callback has already resumed the continuation.
        return cancellableContinuation.getResult();
    }

    @Override
    public Object getCredential(final GetCredentialRequest request, Continuation<? super GetCredentialResponse> continuation) {
        CredentialManagerBase credentialManagerBase = this.credentialManager;
        Context context = this.appContext;
        context.getClass();
        credentialManagerBase.getClass();
        // Reads credentials with the application context, so no Activity is passed on.
        return CredentialManagerBase.getCredential(credentialManagerBase, context, request, continuation);
    }
}
