/*
 * Turns callback-based credential providers into suspending calls. Each method wraps the caller's
 * continuation in a cancellable one and ties coroutine cancellation to an Android
 * CancellationSignal. It then looks up a provider for the request and lets that provider resume
 * the continuation through a callback object. When no provider is found, the error goes through
 * the same callback, so the caller sees it as an exception when it resumes.
 */
package unnamed;

import android.content.Context;
import android.os.CancellationSignal;

import kotlin.Unit;

public interface CredentialRequests {
    static Object getCredential(Context context, CredentialRequest request, Continuation continuation) {
        CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl(1, Trace.intercepted(continuation));
        cancellableContinuationImpl.initCancellability();
        final CancellationSignal cancellationSignal = new CancellationSignal();
        // Cancelling the coroutine runs a handler that holds the signal, and the same signal is
        // given to the provider.
        cancellableContinuationImpl.invokeOnCancellation(new CancellationHandler(cancellationSignal, 1));
        ContinuationCallback continuationCallback = new ContinuationCallback(cancellableContinuationImpl);
        CallbackHolder callbackHolder = new CallbackHolder(1);
        context.getClass();
        CredentialProvider findProvider = ProviderFinder.findProvider(new ProviderFinder(context, 1), request);
        if (findProvider == null) {
            continuationCallback.onError(new GetCredentialException("getCredentialAsync no provider dependencies found - please ensure the desired provider dependencies are added", 2));
        } else {
            findProvider.onGetCredential(context, request, cancellationSignal, callbackHolder, continuationCallback);
        }
        // Returns the suspended marker while the provider is still working, or the value if the
        // callback already resumed.
        return cancellableContinuationImpl.getResult();
    }

    /**
     * Casts this to CredentialProviderImpl to get a context, so any other implementer calling this
     * default method fails with a ClassCastException.
     */
    default Object clearCredential(ClearCredentialRequest request, BaseContinuation continuation) {
        CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl(1, Trace.intercepted(continuation));
        cancellableContinuationImpl.initCancellability();
        final CancellationSignal cancellationSignal = new CancellationSignal();
        cancellableContinuationImpl.invokeOnCancellation(new CancellationHandler(cancellationSignal, 0));
        MultiTypeWrapper multiTypeWrapper = new MultiTypeWrapper(10, cancellableContinuationImpl);
        CallbackHolder callbackHolder = new CallbackHolder(1);
        CredentialProvider findProvider = ProviderFinder.findProvider(new ProviderFinder(((CredentialProviderImpl) this).context, 1), request.data);
        if (findProvider == null) {
            multiTypeWrapper.onError(new ClearCredentialException());
        } else {
            findProvider.onClearCredential(request, cancellationSignal, callbackHolder, multiTypeWrapper);
        }
        // The clear result itself is dropped: a suspended marker is passed through, and otherwise
        // the method returns Unit.
        Object result = cancellableContinuationImpl.getResult();
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
