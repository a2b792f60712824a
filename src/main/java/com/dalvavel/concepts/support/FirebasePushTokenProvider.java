/*
 * Fetches the Firebase Cloud Messaging registration token asynchronously and hands it to a
 * callback the caller supplies; failures are only logged. fetchToken looks up the
 * FirebaseMessaging instance for the default app, then either builds a task that has already
 * failed or queues a TokenFetchTask on that instance's executor and uses the TokenRequest's task.
 * Listeners on that task pass the result on. The public static methods forward to private helpers,
 * so the callback objects can reach deliverToken and reportFailure.
 */
package com.dalvavel.concepts.support;

import com.google.firebase.messaging.FirebaseMessaging;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.tasks.Task;

public final class FirebasePushTokenProvider implements PushTokenProvider {

    public FirebasePushTokenProvider() {
    }

    public static void onTokenFetchFailed(Exception e) {
        reportFailure(e);
    }

    public static void onTokenFetched(Function1 function, Object token) {
        deliverToken(function, token);
    }

    private static final void deliverToken(Function1 function, Object token) {
        function.invoke(token);
    }

    @Override
    public void fetchToken(Function1<? super String, Unit> callback) {
        FirebaseMessaging messaging;
        // Locking the FirebaseMessaging class keeps this lookup from overlapping other code that
        // locks the same class.
        synchronized (FirebaseMessaging.class) {
            messaging = FirebaseMessaging.getInstance();
        }
        // getToken queues the fetch on the messaging executor (or fails at once when the
        // installation-id API is disabled); the token reaches callback only once that task completes.
        Task<String> tokenTask = messaging.getToken();
        tokenTask.addOnSuccessListener(MoreExecutors.directExecutor(), token -> onTokenFetched(callback, token));
        // ErrorSink is given no reference to callback, so a failed fetch never invokes the caller's
        // callback.
        tokenTask.addOnFailureListener(FirebasePushTokenProvider::reportFailure);
    }

    private static final void reportFailure(Exception it) {
        Timber.e(it, "failed to fetch FCM token");
    }

}
