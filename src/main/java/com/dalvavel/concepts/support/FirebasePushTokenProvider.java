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

import unnamed.AppContexts;
import unnamed.AppLogs;
import unnamed.DirectExecutor;
import unnamed.ErrorSink;
import unnamed.SuccessCallback;
import unnamed.TaskUtils;
import unnamed.TokenFetchTask;
import unnamed.TokenRequest;
import unnamed.TokenTask;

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
    public void fetchToken(Function1<? super String, Unit> f1) {
        FirebaseMessaging messaging;
        // Locking the FirebaseMessaging class keeps this lookup from overlapping other code that
        // locks the same class.
        synchronized (FirebaseMessaging.class) {
            messaging = FirebaseMessaging.getInstance(AppContexts.defaultApp());
        }
        TokenTask tokenTask;
        // When this check is true no fetch is attempted; the task fails at once with the
        // IllegalStateException and only the failure listener runs.
        if (messaging.d.Q()) {
            tokenTask = TaskUtils.forException(new IllegalStateException("API disabled. Please use {@link #register()} instead or enable this API by removing {@code <meta-data android:name=\"firebase_messaging_installation_id_enabled\" android:value=\"true\" />} from your app's manifest."));
        } else {
            TokenRequest request = new TokenRequest();
            // Listeners are attached to request.task, so the token reaches f1 only once the work
            // queued on messaging.g completes that task.
            messaging.g.execute(new TokenFetchTask(messaging, request, (byte) 9));
            tokenTask = request.task;
        }
        tokenTask.addOnSuccessListener(DirectExecutor.INSTANCE, new SuccessCallback(f1, (byte) 25));
        // ErrorSink is given no reference to f1, so a failed fetch never invokes the caller's
        // callback.
        tokenTask.addOnFailureListener(new ErrorSink((byte) 15));
    }

    private static final void reportFailure(Exception it) {
        AppLogs.INSTANCE.log(it, "failed to fetch FCM token");
    }

}
